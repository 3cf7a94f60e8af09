package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.Portal;

/** Internal use only. Request for fetching the item thumbnail by url and item id. */
public class ItemThumbnailRequest extends ThumbnailRequest {

  /**
   * Item id and thumbnail name are inserted as given, e.g. i1 and t.png give
   * base/sharing/rest/content/items/i1/info/t.png.
   */
  private static final String ITEM_THUMBNAIL_ENDPOINT = "%s/sharing/rest/content/items/%s/info/%s";

  private final String mItemId;

  public ItemThumbnailRequest(Portal portal, String itemId, String thumbnailName) {
    super(portal, thumbnailName);
    mItemId = itemId;
  }

  @Override
  protected String getRequestUrl() {
    return String.format(ITEM_THUMBNAIL_ENDPOINT, baseUrl, mItemId, thumbnailName);
  }
}
