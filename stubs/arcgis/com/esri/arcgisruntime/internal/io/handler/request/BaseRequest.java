// Stand-in for the ArcGIS Runtime SDK: the base of the REST requests, building their URL, parameters and token in the older (HttpRequest) and newer (RequestHandler) style; the stand-in sends none.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequest {

  /** The resource's URL without a trailing slash (both names are used by the requests). */
  protected String baseUrl;
  protected String portalUrl;
  protected RemoteResource remoteResource;
  // the URL requested when a request does not build its own: the suffix if absolute, else appended
  private final String mServiceUrl;
  private String mToken;

  protected BaseRequest(Object context, RemoteResource resource, String serviceSuffix) {
    remoteResource = resource;
    baseUrl = resource == null ? null : StringUtils.normalizeUrl(resource.getUri());
    portalUrl = baseUrl;
    if (serviceSuffix == null) {
      mServiceUrl = baseUrl;
    } else {
      mServiceUrl = StringUtils.isHttpUrl(serviceSuffix) ? serviceSuffix : baseUrl + serviceSuffix;
    }
  }

  protected String getUrl() {
    return mServiceUrl;
  }

  protected String getRequestUrl() {
    return mServiceUrl;
  }

  /** "f=json"; the token is added when a request is sent, or by the multipart requests themselves. */
  protected List<BasicNameValuePair> baseParams() {
    List<BasicNameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("f", "json"));
    return params;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected List<NameValuePair> createBaseParameters() {
    return (List) baseParams();
  }

  protected HttpRequest buildRequest() throws IOException {
    return createRequest(baseParams(), false);
  }

  protected HttpRequest createRequest(List<BasicNameValuePair> params, boolean forcePost) {
    return new HttpRequest(getUrl(), params, forcePost);
  }

  protected RequestHandler createRequestHandler() {
    return buildRequestHandler(createBaseParameters(), false);
  }

  protected RequestHandler buildRequestHandler(List<NameValuePair> params, boolean forcePost) {
    return RequestHandler.forUrl(getRequestUrl()).withParameters(params, StandardCharsets.UTF_8)
        .withConfiguration(getRequestConfiguration());
  }

  /** The token given with setToken, else the access token of the resource's token credential. */
  protected String getToken() {
    if (mToken != null) {
      return mToken;
    }
    Credential credential = remoteResource == null ? null : remoteResource.getCredential();
    if (credential instanceof TokenCredential && ((TokenCredential) credential).getToken() != null) {
      return ((TokenCredential) credential).getToken().getAccessToken();
    }
    return null;
  }

  public void setToken(String token) {
    mToken = token;
  }

  public void setRequiresAuth(boolean requiresAuth) {
  }

  /** OAuth tokens go in the X-Esri-Authorization header, others as a parameter. */
  protected boolean isBearerToken() {
    return remoteResource != null && remoteResource.getCredential() instanceof OAuthTokenCredential;
  }

  protected boolean useAuthorizationHeader() {
    return isBearerToken();
  }

  protected boolean isPkceSupported() {
    return false;
  }

  protected RequestContext getContext() {
    return null;
  }

  protected RequestConfiguration getRequestConfiguration() {
    RequestConfiguration configuration = remoteResource == null ? null : remoteResource.getRequestConfiguration();
    return configuration != null ? configuration : RequestConfiguration.getGlobalRequestConfiguration();
  }

  public Object execute() {
    throw notSent();
  }

  protected String executeAsString() {
    throw notSent();
  }

  protected byte[] executeAsBytes() {
    throw notSent();
  }

  protected InputStream executeStream(Object context) {
    throw notSent();
  }

  protected byte[] fetchBytes() {
    throw notSent();
  }

  protected String getResponseBody() {
    throw notSent();
  }

  private UnsupportedOperationException notSent() {
    return new UnsupportedOperationException("The ArcGIS stand-in sends no requests: " + getUrl());
  }
}
