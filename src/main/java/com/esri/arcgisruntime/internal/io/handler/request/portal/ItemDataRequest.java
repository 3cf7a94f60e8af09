/*
 * Downloads an item's data resource and returns it as a stream instead of a parsed object, which
 * is why the superclass gets no response class.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

import java.io.InputStream;
import java.util.ArrayList;

public final class ItemDataRequest extends PortalRequest {

  private static final String ITEM_DATA_ENDPOINT = "%s/sharing/rest/content/items/%s/data";
  private final String mItemId;

  public ItemDataRequest(Portal portal, String itemId) {
    super(portal, null);
    mItemId = itemId;
  }

  @Override
  protected String getUrl() {
    return String.format(ITEM_DATA_ENDPOINT, portalUrl, mItemId);
  }

  @Override
  protected HttpRequest buildRequest() {
    // An empty list is passed instead of baseParams(), so none of the base parameters are sent
    // with this request.
    return createRequest(new ArrayList(), false);
  }

  @Override
  public InputStream execute() {
    return executeStream(null);
  }
}
