/*
 * Deletes one of a user's folders by posting to that folder's delete endpoint, with the folder id
 * as a path segment and only the base parameters in the body; the reply is parsed as a
 * FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

public final class DeleteFolderRequest extends PortalRequest {

  private static final String DELETE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/delete";
  private final String mUsername;
  private final String mFolderId;

  public DeleteFolderRequest(Portal portal, String username, String folderId) {
    super(portal, FolderResponse.class);
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  protected String getUrl() {
    return String.format(DELETE_FOLDER_ENDPOINT, portalUrl, mUsername, mFolderId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), true);
  }

}
