/*
 * Fetches one portal item's details from its owner's content area and, through the inherited
 * execute(), parses the reply into ItemDetailResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

public final class ItemDetailRequest extends PortalRequest {

  private static final String USER_ITEM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s";
  private static final String USER_ITEM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s";

  private final PortalItem mPortalItem;

  public ItemDetailRequest(Portal portal, PortalItem portalItem) {
    super(portal, ItemDetailResponse.class);
    mPortalItem = portalItem;
  }

  @Override
  protected String getRequestUrl() {
    // The folder id picks the endpoint: with owner "u1", item "abc" and folder "f9" the URL is
    // baseUrl/sharing/rest/content/users/u1/f9/items/abc, and with no folder the "/f9" segment is
    // dropped.
    String folderId = mPortalItem.getFolderId();
    if (StringUtils.isEmpty(folderId)) {
      return String.format(USER_ITEM_ROOT_ENDPOINT, baseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String
          .format(USER_ITEM_FOLDER_ENDPOINT, baseUrl, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }

  @Override
  protected RequestHandler createRequestHandler() {
    return buildRequestHandler(createBaseParameters(), false);
  }
}
