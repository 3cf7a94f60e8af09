/*
 * Fetches one group's description from the community groups endpoint with the base parameters,
 * passing false to createRequest, and parses the reply as a PortalGroup.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;

public final class GroupInfoRequest extends PortalRequest {

  private static final String GROUP_ENDPOINT = "%s/sharing/rest/community/groups/%s";

  private final String mGroupId;

  public GroupInfoRequest(Portal portal, String groupId, PortalGroup group) {
    super(portal, PortalGroup.class);
    mGroupId = groupId;
    // The response is parsed with a Gson that PortalUtils builds from the passed group, in place
    // of the default parser.
    setGson(PortalUtils.createGsonBuilder(group).create());
  }

  @Override
  protected String getUrl() {
    return String.format(GROUP_ENDPOINT, portalUrl, mGroupId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), false);
  }

}
