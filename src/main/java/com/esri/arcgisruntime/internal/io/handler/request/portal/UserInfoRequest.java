package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;

/**
 * Internal user use only. Request used to fetch user information for given user id or if user id is null user
 * information for the logged in user will be fetched.
 */
public final class UserInfoRequest extends PortalRequest {

  private static final String USER_ENDPOINT = "%s/sharing/rest/community/users/%s";
  private static final String SELF_ENDPOINT = "%s/sharing/rest/community/self";

  private final String mUsername;

  /**
   * Creates a request to the given portal to fetch details it has about the specified user. If user is null then it
   * will use the identity that is logged into the portal.
   *
   * @param portal     this is the portal associated with the request
   * @param username   user name, or null for the logged in user
   * @param portalUser user used when creating the gson object for the response
   */
  public UserInfoRequest(Portal portal, String username, PortalUser portalUser) {
    super(portal, PortalUser.class);
    mUsername = username;
    // The Gson is built around the given portalUser and replaces the default one used by
    // PortalRequest.execute.
    setGson(PortalUtils.createUserGsonBuilder(portalUser).create());
  }

  @Override
  protected String getRequestUrl() {
    // Only a null username goes to community/self, the logged-in user. Any other value, including
    // empty, goes to community/users.
    return mUsername == null ?
        String.format(SELF_ENDPOINT, baseUrl) :
        String.format(USER_ENDPOINT, baseUrl, mUsername);
  }

  @Override
  protected RequestHandler createRequestHandler() {
    return buildRequestHandler(createBaseParameters(), false);
  }

}
