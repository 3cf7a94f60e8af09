/*
 * Fetches the comments on a portal item from the item's comments endpoint, sending only the base
 * parameters with false to createRequest, and parses the reply as an ItemCommentsResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

public final class ItemCommentsRequest extends PortalRequest {

  private static final String COMMENTS_ENDPOINT = "%s/sharing/rest/content/items/%s/comments";
  private final String mItemId;

  public ItemCommentsRequest(Portal portal, String itemId) {
    super(portal, ItemCommentsResponse.class);
    mItemId = itemId;
  }

  @Override
  protected String getUrl() {
    // Example: item "i1" gives ".../content/items/i1/comments".
    return String.format(COMMENTS_ENDPOINT, portalUrl, mItemId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), false);
  }

}
