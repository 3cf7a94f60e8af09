/*
 * Fetches the groups tied to a portal item from the item's groups endpoint, sending only the base
 * parameters with false to createRequest, and parses the reply as PortalItemGroups.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItemGroups;

public final class ItemGroupsRequest extends PortalRequest {

  private static final String ITEM_GROUPS_ENDPOINT = "%s/sharing/rest/content/items/%s/groups";
  private final String mItemId;

  public ItemGroupsRequest(Portal portal, String itemId) {
    super(portal, PortalItemGroups.class);
    mItemId = itemId;
  }

  @Override
  protected String getUrl() {
    // Example: item "i1" gives ".../content/items/i1/groups".
    return String.format(ITEM_GROUPS_ENDPOINT, portalUrl, mItemId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), false);
  }

}
