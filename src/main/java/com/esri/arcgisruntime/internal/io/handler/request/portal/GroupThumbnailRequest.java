package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/**
 * Internal use only. Request for fetching the group thumbnail by groupId and thumbnail url.
 */
public class GroupThumbnailRequest extends ThumbnailRequest {

  /**
   * Group id and thumbnail name are inserted as given, e.g. g1 and t.png give
   * base/sharing/rest/community/groups/g1/info/t.png.
   */
  private static final String GROUP_THUMBNAIL_ENDPOINT = "%s/sharing/rest/community/groups/%s/info/%s";

  private final String mGroupId;

  public GroupThumbnailRequest(Portal portal, String groupId, String thumbnailName) {
    super(portal, thumbnailName);
    mGroupId = groupId;
  }

  @Override
  protected String getRequestUrl() {
    return String.format(GROUP_THUMBNAIL_ENDPOINT, baseUrl, mGroupId, thumbnailName);
  }
}
