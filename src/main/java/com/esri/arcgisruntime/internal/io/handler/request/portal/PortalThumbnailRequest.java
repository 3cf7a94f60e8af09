package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/** Internal use only. Request for fetching a portal thumbnail by name. */
public final class PortalThumbnailRequest extends ThumbnailRequest {

  /**
   * Portal-level thumbnail. The name follows /info/ directly, with no user, group or item segment.
   */
  private static final String PORTAL_THUMBNAIL_ENDPOINT = "%s/sharing/rest/info/%s";

  public PortalThumbnailRequest(Portal portal, String thumbnailName) {
    super(portal, thumbnailName);
  }

  @Override
  protected String getRequestUrl() {
    return String.format(PORTAL_THUMBNAIL_ENDPOINT, baseUrl, thumbnailName);
  }
}
