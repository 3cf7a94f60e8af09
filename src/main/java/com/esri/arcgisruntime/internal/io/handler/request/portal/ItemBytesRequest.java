package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

/**
 * Sends an ArcGIS portal item request, loading and parsing the response as a raw byte array.
 */
public final class ItemBytesRequest extends PortalRequest {

  /**
   * This is the item's own endpoint, not its "/data" endpoint.
   */
  private static final String ITEM_ENDPOINT = "%s/sharing/rest/content/items/%s";
  private final String mItemId;

  public ItemBytesRequest(Portal portal, String itemId) {
    // byte[] as the response class matches execute, which returns the raw body bytes from
    // fetchBytes.
    super(portal, byte[].class);
    mItemId = itemId;
  }

  @Override
  protected String getUrl() {
    return String.format(ITEM_ENDPOINT, portalUrl, mItemId);
  }

  @Override
  protected HttpRequest buildRequest() {
    return createRequest(baseParams(), false);
  }

  @Override
  public byte[] execute() {
    return fetchBytes();
  }

}
