/*
 * Deletes a user's portal item by posting only the base parameters to the item's delete endpoint,
 * and parses the reply as an ItemOperationResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

public final class DeleteItemRequest extends PortalRequest {

  private static final String ITEM_DELETE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/delete";
  private static final String ITEM_DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/delete";
  private final String mUsername;
  private final PortalItem mPortalItem;

  /**
   * No folder is stored here; getUrl reads it from the item each time it runs, so the item's
   * folder id at request time decides the endpoint.
   */
  public DeleteItemRequest(Portal portal, String username, PortalItem portalItem) {
    super(portal, ItemOperationResponse.class);
    mUsername = username;
    mPortalItem = portalItem;
  }

  @Override
  protected String getUrl() {
    // A null or empty folder id means the item is in the user's root. Example: user "u1", folder
    // "f1", item "i1" gives ".../users/u1/f1/items/i1/delete".
    if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
      return String
          .format(ITEM_DELETE_ROOT_ENDPOINT, portalUrl, mUsername, mPortalItem.getItemId());
    } else {
      return String.format(ITEM_DELETE_FOLDER_ENDPOINT, portalUrl, mUsername, 
          mPortalItem.getFolderId(), mPortalItem.getItemId());
    }
  }

  @Override
  protected HttpRequest buildRequest() {
    // true goes to createRequest, as in the other content-changing requests here.
    return createRequest(baseParams(), true);
  }

}
