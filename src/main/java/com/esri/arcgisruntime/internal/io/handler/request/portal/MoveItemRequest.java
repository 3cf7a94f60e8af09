/*
 * Moves one portal item to another folder of the same user. The URL names the item's current
 * location and the "folder" parameter names the destination. The request is posted with true to
 * createRequest, and the reply is parsed as an ItemOperationResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class MoveItemRequest extends PortalRequest {

  private static final String ITEM_MOVE_FROM_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/move";
  private static final String ITEM_MOVE_FROM_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/move";
  private final String mUsername;
  private final PortalItem mPortalItem;
  private final String mFolderId;

  public MoveItemRequest(Portal portal, String username, PortalItem portalItem, String folderId) {
    super(portal, ItemOperationResponse.class);
    mUsername = username;
    mPortalItem = portalItem;
    // A null destination is replaced by "/", so the "folder" parameter is never null. Example:
    // null sends folder="/" and "f2" sends folder="f2".
    if (folderId == null) {
      mFolderId = "/";
    } else {
      mFolderId = folderId;
    }
  }

  @Override
  protected String getUrl() {
    // The source folder comes from the item, not from mFolderId. A null or empty source uses the
    // root URL.
    if (mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty()) {
      return String
          .format(ITEM_MOVE_FROM_ROOT_ENDPOINT, portalUrl, mUsername, mPortalItem.getItemId());
    } else {
      return String.format(ITEM_MOVE_FROM_FOLDER_ENDPOINT, portalUrl, mUsername, 
          mPortalItem.getFolderId(), mPortalItem.getItemId());
    }
  }

  @Override
  protected HttpRequest buildRequest() {
    List<BasicNameValuePair> params = baseParams();
    // The destination is sent as form data, separate from the source folder that appears in the
    // URL.
    params.add(new BasicNameValuePair("folder", mFolderId));
    return createRequest(params, true);
  }

}
