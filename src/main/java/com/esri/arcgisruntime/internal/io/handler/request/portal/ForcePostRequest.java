package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

// Sends a request to the given URL and returns the response body as a string
public final class ForcePostRequest extends PortalRequest {

  private final boolean mForcePost;

  /**
   * There is no getUrl override here, so the request goes to the URL given in the constructor.
   */
  public ForcePostRequest(Portal portal, String url, boolean forcePost) {
    super(portal, url, null);
    mForcePost = forcePost;
  }

  @Override
  protected HttpRequest buildRequest() {
    // The caller's flag is passed straight through, where other requests pass a constant.
    return createRequest(baseParams(), mForcePost);
  }

  @Override
  public String execute() {
    return getResponseBody();
  }

}
