/*
 * Searches portal groups: the caller's search parameters are appended to the base parameters and
 * sent to the community groups endpoint, and the reply is parsed as a GroupsSearchResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class GroupsSearchRequest extends PortalRequest {

  private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";
  private final List<Map.Entry<String, String>> mSearchParams;

  /**
   * The raw list is stored as it is and is read as key/value entries only when buildRequest passes
   * it to addQueryParams.
   */
  public GroupsSearchRequest(Portal portal, List searchParams) {
    super(portal, GroupsSearchResponse.class);
    mSearchParams = searchParams;
  }

  @Override
  protected String getUrl() {
    return String.format(GROUPS_ENDPOINT, portalUrl);
  }

  @Override
  protected HttpRequest buildRequest() {
    List<BasicNameValuePair> params = baseParams();
    addQueryParams(mSearchParams, params);
    return createRequest(params, false);
  }

}
