/*
 * Exchanges an OAuth authorization code or refresh token for an OAuthTokenCredential by posting to
 * the portal's token endpoint, and also builds the browser authorize URL. The constructor fixes
 * the grant type and its value. buildRequest checks that value and adds the grant-specific fields,
 * plus the PKCE code verifier when there is one. execute parses the reply and copies the
 * expiration and PKCE values onto the new credential.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtils;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class OAuthTokenRequest extends PortalRequest {

  private static final String OAUTH_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/token";
  private static final String DEFAULT_REDIRECT_URI = "urn:ietf:wg:oauth:2.0:oob";
  private static final String AUTHORIZATION_ENDPOINT =
      "%s/sharing/rest/oauth2/authorize?client_id=%s&hideCancel=false&response_type=code&redirect_uri=%s%s%s%s";
  private static final String GRANT_TYPE = "grant_type";
  private static final String REFRESH_TOKEN = "refresh_token";
  private static final String EXCHANGE_REFRESH_TOKEN = "exchange_refresh_token";

  /**
   * Selects the grant_type value that is sent: "authorization_code", "refresh_token" or
   * "exchange_refresh_token".
   */
  public enum GrantType {
    AUTH_CODE,
    REFRESH_TOKEN,
    EXCHANGE_REFRESH_TOKEN
  }

  private final String mClientId;
  private final String mRedirectUri;
  /**
   * Holds the authorization code or the refresh token, depending on mRequestType; buildRequest
   * rejects it when it is null or empty.
   */
  private final String mParameter;
  private final GrantType mRequestType;
  /**
   * This value is not sent to the token endpoint; execute stores it on the returned credential as
   * its refresh token expiration interval.
   */
  private final long mExpiration;
  private final String mCodeVerifier;
  private final String mCodeChallenge;
  private final String mCodeChallengeMethod;

  public OAuthTokenRequest(RemoteResource portal, String clientId, String redirectUri,
      String parameter, GrantType requestType, long expiration, String codeVerifier,
      String codeChallenge, String codeChallengeMethod) {
    // The last superclass argument is true exactly when a non-empty code verifier was given.
    super(portal, null, true, null, StringUtils.isNotEmpty(codeVerifier));
    mClientId = clientId;
    mRedirectUri = getRedirectUriOrDefault(redirectUri);
    mParameter = parameter;
    mRequestType = requestType;
    mExpiration = expiration;
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
  }

  /**
   * A non-empty refresh token already held by the resource's OAuthTokenCredential takes precedence
   * over mParameter. Example: parameter "r1" with a credential holding "r2" sends "r2"; with no
   * such credential, or an empty refresh token, "r1" is sent.
   */
  private String resolveToken() {
    String token = mParameter;
    Credential portalCredential = this.remoteResource.getCredential();
    if (portalCredential instanceof OAuthTokenCredential) {
      String refreshToken = ((OAuthTokenCredential) portalCredential).getRefreshToken();
      if (StringUtils.isNotEmpty(refreshToken)) {
        token = refreshToken;
      }
    }
    return token;
  }

  private static String getRedirectUriOrDefault(String redirectUri) {
    return StringUtils.isNotEmpty(redirectUri) ? redirectUri : DEFAULT_REDIRECT_URI;
  }

  @Override
  protected String getUrl() {
    return String.format(OAUTH_TOKEN_ENDPOINT, portalUrl);
  }

  @Override
  protected HttpRequest buildRequest() {
    // This check runs before resolveToken, so an empty parameter is rejected even when the
    // credential holds a refresh token. Example: AUTH_CODE with "" throws "Authorization code
    // cannot be null or empty."
    if (StringUtils.isEmpty(mParameter)) {
      String paramName;
      switch (mRequestType) {
        case AUTH_CODE:
          paramName = "Authorization code";
          break;
        case REFRESH_TOKEN:
        case EXCHANGE_REFRESH_TOKEN:
          paramName = "Refresh token";
          break;
        default:
          paramName = "";
      }
      throw new IllegalArgumentException(paramName + " cannot be null or empty.");
    }

    // This is a fresh list rather than baseParams(), so only the OAuth fields below are sent.
    List<BasicNameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("client_id", mClientId));
    params.add(new BasicNameValuePair("redirect_uri", mRedirectUri));

    switch (mRequestType) {
      case AUTH_CODE:
        params.add(new BasicNameValuePair(GRANT_TYPE, "authorization_code"));
        params.add(new BasicNameValuePair("code", mParameter));
        break;
      case REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, REFRESH_TOKEN));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, resolveToken()));
        break;
      case EXCHANGE_REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, EXCHANGE_REFRESH_TOKEN));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, resolveToken()));
        break;
      default:
        throw new UnsupportedOperationException("Not implemented");
    }

    // The code verifier is sent with any grant type whenever it is non-empty.
    if (StringUtils.isNotEmpty(mCodeVerifier)) {
      params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
    }

    return createRequest(params, true);
  }

  @Override
  public OAuthTokenCredential execute() {
    String body = getResponseBody();
    OAuthTokenCredential credential = JsonUtils.fromJson(body, OAuthTokenCredential.class);
    credential.setRefreshTokenExpirationInterval(mExpiration);
    credential.setPKCEParameters(mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
    return credential;
  }

  public static String buildAuthorizeUrl(String portalUrl, String clientId, String redirectUri,
      long expiration, String locale, String codeChallenge, String codeChallengeMethod) {
    // A zero expiration leaves out the expiration parameter, and an empty locale or code challenge
    // leaves out its part. Example: expiration 20160 and locale "en" add
    // "&expiration=20160&locale=en" after the redirect URI.
    String expirationString = expiration != 0 ? "&expiration=" + String.valueOf(expiration) : "";
    String localeString = StringUtils.isNotEmpty(locale) ? "&locale=" + locale : "";
    String pkceCodeChallengeParams = StringUtils.isNotEmpty(codeChallenge) ?
        "&code_challenge=" + codeChallenge + "&code_challenge_method=" + codeChallengeMethod : "";

    String encodedRedirectUri = getRedirectUriOrDefault(redirectUri);
    if (!encodedRedirectUri.contains("%")) {
      // Encode the redirect URI only if it is not already encoded
      try {
        encodedRedirectUri = URLEncoder.encode(encodedRedirectUri, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Should never happen
      }
    }

    // The trailing slash is removed from the portal URL before it is normalized, so the format's
    // own "/sharing" does not produce a double slash.
    return String.format(AUTHORIZATION_ENDPOINT,
        RequestUtils.normalizeUrl(StringUtils.removeTrailingSlash(portalUrl)),
        clientId, encodedRedirectUri, expirationString, localeString, pkceCodeChallengeParams);
  }

}
