/*
 * Lists a user's portal content, either the root or one folder. The reply is parsed into
 * PortalUserContent with a Gson that builds PortalItem values through a PortalItemDeserializer for
 * this portal.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalUserContent;
import com.google.gson.Gson;

import java.util.List;

/** Internal use only. Request used to fetch user content for given user id. */
public final class UserContentRequest extends PortalRequest {

  private static final String USER_CONTENT_ENDPOINT = "%s/sharing/rest/content/users/%s%s";

  private final String mUsername;
  private final String mFolderId;

  public UserContentRequest(Portal portal, String username, String folderId) {
    super(portal, PortalUserContent.class);
    mUsername = username;
    // The folder is stored as a ready-made path suffix: null gives "", so user "u1" maps to
    // .../content/users/u1, while folder "f9" gives "/f9" and .../content/users/u1/f9.
    mFolderId = folderId == null ? "" : "/" + folderId;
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
    return String.format(USER_CONTENT_ENDPOINT, baseUrl, mUsername, mFolderId);
  }

  @Override
  protected RequestHandler createRequestHandler() {

    // Only the base parameters are sent, with no paging or filter parameters added.
    final List params = createBaseParameters();

    return buildRequestHandler(params, false);
  }
}
