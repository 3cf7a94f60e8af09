/*
 * Fetches the users of a group from the group's users endpoint, sending only the base parameters
 * with false to createRequest, and parses the reply as PortalGroupUsers.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroupUsers;

public final class GroupUsersRequest extends PortalRequest {

  private static final String GROUP_USERS_ENDPOINT = "%s/sharing/rest/community/groups/%s/users";

  private final String mGroupId;

  public GroupUsersRequest(Portal portal, String groupId) {
    super(portal, PortalGroupUsers.class);
    mGroupId = groupId;
  }

  @Override
  protected String getUrl() {
    // Example: group "g1" gives ".../community/groups/g1/users".
    return String.format(GROUP_USERS_ENDPOINT, portalUrl, mGroupId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), false);
  }

}
