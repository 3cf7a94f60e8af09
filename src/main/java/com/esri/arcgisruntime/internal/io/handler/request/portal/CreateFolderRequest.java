/*
 * Creates a folder with the given title in a user's content by posting a "title" parameter to the
 * user's createFolder endpoint, and parses the reply as a FolderResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class CreateFolderRequest extends PortalRequest {

  private static final String CREATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/createFolder";
  private final String mUsername;
  private final String mTitle;

  public CreateFolderRequest(Portal portal, String username, String title) {
    super(portal, FolderResponse.class);
    mUsername = username;
    mTitle = title;
  }

  @Override
  protected String getUrl() {
    return String.format(CREATE_FOLDER_ENDPOINT, portalUrl, mUsername);
  }

  @Override
  protected HttpRequest buildRequest() {
    List<BasicNameValuePair> params = baseParams();
    params.add(new BasicNameValuePair("title", mTitle));
    // true is passed to createRequest here, as in the other content-changing requests in this
    // package, while the read-only requests pass false.
    return createRequest(params, true);
  }

}
