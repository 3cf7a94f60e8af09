package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/** Internal use only. Request for fetching the user thumbnail by username and thumbnail url. */
public class UserThumbnailRequest extends ThumbnailRequest {

  /**
   * User id and thumbnail name are inserted as given, e.g. u1 and t.png give
   * base/sharing/rest/community/users/u1/info/t.png.
   */
  private static final String USER_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/users/%s/info/%s";

  private final String mUserId;

  public UserThumbnailRequest(Portal portal, String userId, String thumbnailName) {
    super(portal, thumbnailName);
    mUserId = userId;
  }

  @Override
  protected String getRequestUrl() {
    return String.format(USER_THUMBNAIL_ENDPOINT, baseUrl, mUserId, thumbnailName);
  }
}
