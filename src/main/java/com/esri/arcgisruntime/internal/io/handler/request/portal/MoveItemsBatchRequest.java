/*
 * Moves several items of one user into one folder with a single post to the moveItems endpoint,
 * sending the item ids as one comma-separated list and the destination as "folder"; the reply is
 * parsed as a MoveItemsResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Iterator;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class MoveItemsBatchRequest extends PortalRequest {

  private static final String ITEM_MOVE_BATCH_ENDPOINT = "%s/sharing/rest/content/users/%s/moveItems";
  private final String mUsername;
  private final Iterable<PortalItem> mPortalItems;
  private final String mFolderId;

  public MoveItemsBatchRequest(Portal portal, String username, Iterable portalItems,
      String folderId) {
    super(portal, MoveItemsResponse.class);
    mUsername = username;
    mPortalItems = portalItems;
    // A null destination is replaced by "/", as in MoveItemRequest.
    if (folderId == null) {
      mFolderId = "/";
    } else {
      mFolderId = folderId;
    }
  }

  @Override
  protected String getUrl() {
    return String.format(ITEM_MOVE_BATCH_ENDPOINT, portalUrl, mUsername);
  }

  @Override
  protected HttpRequest buildRequest() {
    List<BasicNameValuePair> params = baseParams();
    Iterator<PortalItem> iterator = mPortalItems.iterator();
    // At least one item is required: the first id is read without a hasNext() check, so an empty
    // iterable throws NoSuchElementException. Example: ids "a", "b" and "c" build "a,b,c".
    StringBuilder builder = new StringBuilder(iterator.next().getItemId());
    while (iterator.hasNext()) {
      builder.append(',');
      builder.append(iterator.next().getItemId());
    }
    params.add(new BasicNameValuePair("items", builder.toString()));
    params.add(new BasicNameValuePair("folder", mFolderId));
    return createRequest(params, true);
  }
}
