/*
 * Removes a portal item's sharing with a set of groups. The URL is built from the item's owner,
 * folder and id, and the group ids travel as one extra parameter on top of the base parameters.
 * The inherited execute() parses the reply into ItemUnshareResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import org.apache.hc.core5.http.NameValuePair;

/** Internal use only. Request to unshare portal item. */
public final class ItemUnshareRequest extends PortalRequest {

  private static final String ITEM_UNSHARE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/unshare";
  private static final String ITEM_UNSHARE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/unshare";

  private final PortalItem mPortalItem;
  private final Iterable<String> mGroupIds;

  public ItemUnshareRequest(Portal portal, PortalItem portalItem, Iterable<String> groupIds) {
    super(portal, ItemUnshareResponse.class);

    mPortalItem = portalItem;
    mGroupIds = groupIds;
  }

  @Override
  protected String getRequestUrl() {
    // Same root-or-folder choice as for item details, with "/unshare" appended, e.g.
    // baseUrl/sharing/rest/content/users/u1/items/abc/unshare when the folder id is empty.
    String folderId = mPortalItem.getFolderId();
    if (StringUtils.isEmpty(folderId)) {
      return String.format(ITEM_UNSHARE_ROOT_ENDPOINT, baseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      return String
          .format(ITEM_UNSHARE_FOLDER_ENDPOINT, baseUrl, mPortalItem.getOwner(), folderId, mPortalItem.getItemId());
    }
  }

  @Override
  protected RequestHandler createRequestHandler() {
    final List params = createBaseParameters();
    // All the group ids go into the single name-value pair that PortalUtils builds, not one pair
    // per group.
    NameValuePair groupEntity = PortalUtils.createGroupIdsParameter(mGroupIds);
    params.add(groupEntity);
    return buildRequestHandler(params, true);
  }
}
