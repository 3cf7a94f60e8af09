package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.io.handler.request.FormData;
import com.esri.arcgisruntime.internal.io.handler.request.RefererHelper;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.nio.charset.Charset;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Sends an item's metadata, and optionally a thumbnail and text content, to the item's update
 * endpoint. The response is parsed only to check for an error.
 */
public final class ItemUpdateRequest extends PortalRequest {

  private static final String ITEM_UPDATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/update";
  private static final String ITEM_UPDATE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/update";

  private final PortalItem mPortalItem;
  private final String mJsonText;
  private String mUploadedThumbnailFileName;

  public ItemUpdateRequest(Portal portal, PortalItem portalItem, String jsonText) {
    // No JSON class is given because execute is overridden, so the base class check in
    // PortalRequest.execute never runs.
    super(portal, null);

    mPortalItem = portalItem;
    mJsonText = jsonText;
  }

  @Override
  protected String getRequestUrl() {
    // A null or empty folder id selects the root endpoint here; any other folder id uses the
    // folder form.
    return mPortalItem.getFolderId() == null || mPortalItem.getFolderId().isEmpty() ?
        String.format(ITEM_UPDATE_ROOT_ENDPOINT, baseUrl, mPortalItem.getOwner(), mPortalItem.getItemId()) :
        String.format(ITEM_UPDATE_FOLDER_ENDPOINT, baseUrl, mPortalItem.getOwner(), mPortalItem.getFolderId(),
            mPortalItem.getItemId());
  }

  @Override
  protected RequestHandler createRequestHandler() {

    List params = createBaseParameters();

    // Add fields that may have been updated.
    PortalItemFormFields.addItemFields(params, mPortalItem, true);
    // Tell the portal to clear any fields which are not provided.
    params.add(new BasicNameValuePair("clearEmptyFields", "true"));

    String token = getToken();
    // The token travels either as a form parameter or, below, as a header. Both checks use
    // useAuthorizationHeader, so exactly one of them carries it.
    if (token != null && !useAuthorizationHeader()) {
      params.add(new BasicNameValuePair("token", token));
    }

    String url = getRequestUrl();

    // With a thumbnail or structured content the request is sent as form data rather than url-encoded parameters.
    byte[] thumbnailDataBytes = mPortalItem.getThumbnailData();
    RequestHandler requestHandler;
    if (thumbnailDataBytes == null && mJsonText == null) {
      requestHandler = RequestHandler.forUrl(url).withParameters(params, Charset.forName("UTF-8"));
    } else {
      // The text field is added to params before the FormData is created from them.
      if (mJsonText != null) {
        // The structured content is sent as a text field.
        params.add(new BasicNameValuePair("text", mJsonText));
      }

      FormData formData = new FormData(params);
      // This will add the thumbnail file to the form data if thumbnailData is present.
      mUploadedThumbnailFileName = PortalUtils.addThumbnail(thumbnailDataBytes, formData, mPortalItem);

      requestHandler = RequestHandler.forForm(url, formData);
    }

    if (token != null && useAuthorizationHeader()) {
      // Attaching Bearer token in 'X-Esri-Authorization' header.
      requestHandler.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    // Add a referer header where the URL requires one.
    if (RefererHelper.isRefererRequired(url)) {
      requestHandler.addHeader("referer",
          RefererHelper.createReferer(remoteResource.getCredential(), getRequestConfiguration()));
    }

    // The request configuration is applied last, to whichever handler was chosen.
    return requestHandler.withConfiguration(getRequestConfiguration());
  }

  public ItemUpdateResponse parseResponse() {
    // parse response to see if there is an error
    com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.h.a(
        JsonUtils.fromJson(executeAsString(), ItemUpdateResponse.class));
    return null;
  }

  @Override
  public Object execute() {
    // The response is parsed for its error check only, so execute always returns null.
    parseResponse();
    return null;
  }
}
