/*
 * Fetches the portal's self description from portals/self, optionally localized through a culture
 * parameter, and parses it as PortalInfo.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalInfoRequest extends PortalRequest {

  private static final String INFO_ENDPOINT = "%s/sharing/rest/portals/self";
  private final String mCulture;

  public PortalInfoRequest(Portal portal, String culture, boolean requiresAuth, String token) {
    super(portal, PortalInfo.class);
    mCulture = culture;
    // The token and the need for authentication are set at construction, so the caller decides
    // both for this one request.
    setToken(token);
    setRequiresAuth(requiresAuth);
  }

  @Override
  protected String getUrl() {
    return String.format(INFO_ENDPOINT, portalUrl);
  }

  @Override
  protected HttpRequest buildRequest() {
    List<BasicNameValuePair> params = baseParams();
    // A null culture leaves the parameter out, but an empty string is still sent.
    if (mCulture != null) {
      params.add(new BasicNameValuePair("culture", mCulture));
    }
    return createRequest(params, false);
  }
}
