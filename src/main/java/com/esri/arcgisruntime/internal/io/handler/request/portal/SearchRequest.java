/*
 * Runs a portal search, either across the whole portal or within one group's content, and forwards
 * the caller's query entries as parameters. The reply is parsed into SearchResponse with a Gson
 * that builds PortalItem values through a PortalItemDeserializer for this portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.Arguments;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/** Internal use only. Request for search api. */
public final class SearchRequest extends PortalRequest {

  private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";
  private static final String GROUP_CONTENT_SEARCH_ENDPOINT = "%s/sharing/rest/content/groups/%s/search";

  private final List<Map.Entry<String, String>> mSearchParams;
  private final String mGroupId;

  public SearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams, String groupOwnerId) {
    super(portal, SearchResponse.class);

    Arguments.checkNotNull(portal, "portal");

    mSearchParams = searchParams;
    // A null groupOwnerId selects the portal-wide search endpoint, and any other value is used as
    // the group id in the group content search URL.
    mGroupId = groupOwnerId;

    registerGsonAdapter();
  }

  private void registerGsonAdapter() {
    Gson gson = PortalUtils.createGsonBuilder().registerTypeAdapter(
        PortalItem.class, new PortalItemDeserializer(portal)
    ).create();
    setGson(gson);
  }

  @Override
  protected String getRequestUrl() {
    if (mGroupId == null) {
      return String.format(ITEM_SEARCH_ENDPOINT, baseUrl);
    } else {
      return String.format(GROUP_CONTENT_SEARCH_ENDPOINT, baseUrl, mGroupId);
    }
  }

  @Override
  protected RequestHandler createRequestHandler() {

    final List params = createBaseParameters();
    // Entries with an empty key or a null value are dropped, so [("q", "title:x"), ("num", null)]
    // sends only q, and a null list adds nothing.
    addQueryParams(mSearchParams, params);

    return buildRequestHandler(params, false);
  }
}
