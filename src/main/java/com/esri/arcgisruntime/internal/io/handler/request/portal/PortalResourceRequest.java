/*
 * Reuses ThumbnailRequest but points it at a named organization resource: the URL is the inherited
 * baseUrl plus portals/self/resources and the thumbnail name.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Sends a request to get the portal's thumbnail.
 */
public class PortalResourceRequest extends ThumbnailRequest {

  private static final String ORG_THUMBNAIL_ENDPOINT = "%s/sharing/rest/portals/self/resources/%s";

  public PortalResourceRequest(Portal portal, String thumbnailName) {
    super(portal, thumbnailName);
  }

  @Override
  protected String getRequestUrl() {
    return String.format(ORG_THUMBNAIL_ENDPOINT, baseUrl, thumbnailName);
  }

}
