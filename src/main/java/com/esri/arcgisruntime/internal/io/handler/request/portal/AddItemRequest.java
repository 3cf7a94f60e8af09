/*
 * Uploads a new portal item for a user by posting a multipart form to the addItem endpoint, either
 * into the user's root content or into a given folder. buildRequest gathers the item fields, the
 * token, the content and the thumbnail, and getUrl picks the endpoint. execute sends the request
 * through executeRequest and returns null instead of a parsed value.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtils;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class AddItemRequest extends PortalRequest {

  private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
  private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";
  private final PortalItem mPortalItem;
  private final PortalItemContentParameters mContentParams;
  private final String mUsername;
  private final String mFolderId;
  private String mUploadedThumbnailFileName;

  public AddItemRequest(Portal portal, String username, String folderId, PortalItem portalItem,
      PortalItemContentParameters contentParams) {
    super(portal, null);
    mPortalItem = portalItem;
    mContentParams = contentParams;
    mUsername = username;
    mFolderId = folderId;
  }

  @Override
  protected String getUrl() {
    // A null folder id selects the root endpoint; otherwise the id becomes a path segment.
    // Example: user "u1" and folder "f1" give ".../content/users/u1/f1/addItem".
    if (mFolderId == null) {
      return String.format(ITEM_ADD_ROOT_ENDPOINT, portalUrl, mUsername);
    } else {
      return String.format(ITEM_ADD_FOLDER_ENDPOINT, portalUrl, mUsername, mFolderId);
    }
  }

  @Override
  public Object execute() {
    executeRequest();
    return null;
  }

  @Override
  protected HttpRequest buildRequest() throws IOException {
    List<BasicNameValuePair> params = baseParams();
    params.add(new BasicNameValuePair("type", mPortalItem.getType().toString()));
    PortalItemFormFields.addItemFields(params, mPortalItem, false);
    // The spatial reference is sent only when the item has a non-empty name for it.
    if (StringUtils.isNotEmpty(mPortalItem.getSpatialReferenceName())) {
      params.add(new BasicNameValuePair("spatialReference", mPortalItem.getSpatialReferenceName()));
    }
    // The token goes either in this form field or, for bearer tokens, in the X-Esri-Authorization
    // header added after the request is created, never in both; with no token neither is added.
    String token = getToken();
    if (token != null && !isBearerToken()) {
      params.add(new BasicNameValuePair("token", token));
    }

    // Creates multi-part form
    MultipartFormBuilder entity = new MultipartFormBuilder(params);
    // The content goes in by its type: a file is read fully into memory and attached as the "file"
    // part under the parameters' file name, JSON goes in the "text" field and a URL in the "url"
    // field.
    switch (mContentParams.getType()) {
      case FILE:
        entity.addFile("file", null, mContentParams.getFileName(), FileUtils.readFile(mContentParams.getFile()));
        break;
      case JSON:
        params.add(new BasicNameValuePair("text", mContentParams.getJsonText()));
        break;
      case URL:
        params.add(new BasicNameValuePair("url", mContentParams.getUrl()));
        break;
      case SERVICE_URL:
        throw new UnsupportedOperationException("Not implemented");
    }

    // Add thumbnail data
    mUploadedThumbnailFileName = PortalUtils.addThumbnail(mPortalItem.getThumbnailData(), entity, mPortalItem);

    String url = getUrl();
    HttpRequest request = HttpRequest.create(url, entity);
    if (token != null && isBearerToken()) {
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }
    // A referer header is added only for URLs that RequestUtils marks as needing one, built from
    // the portal credential and the request context.
    if (RequestUtils.requiresReferer(url)) {
      request.addHeader("referer", RequestUtils.getReferer(portal.getCredential(), getContext()));
    }
    return request.withContext(getContext());
  }

  /**
   * Reads the response body, parses it as an AddItemResponse and passes that to h.a; the parsed
   * value is not returned, and this method returns null.
   */
  public AddItemResponse executeRequest() {
    String response = getResponseBody();
    com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.h
        .a(JsonUtils.fromJson(response, AddItemResponse.class));
    return null;
  }
}
