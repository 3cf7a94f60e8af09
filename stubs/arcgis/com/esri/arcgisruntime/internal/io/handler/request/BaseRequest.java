// Stand-in for the ArcGIS Runtime SDK: the base of the SDK's REST requests (URL, parameters, token, execution); the stand-in sends none.
package com.esri.arcgisruntime.internal.io.handler.request;

import java.io.IOException;
import java.io.InputStream;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import java.util.*;

public abstract class BaseRequest {
  protected String baseUrl = null;
  protected String portalUrl = null;
  protected RemoteResource remoteResource = null;
  protected BaseRequest(Object p0, RemoteResource p1, String p2) {}
  protected String getRequestUrl() { return null; }
  protected String getUrl() { return null; }
  public Object execute() { return null; }
  protected String executeAsString() { return null; }
  protected byte[] executeAsBytes() { return null; }
  protected InputStream executeStream(Object p0) { return null; }
  protected byte[] fetchBytes() { return null; }
  protected String getResponseBody() { return null; }
  protected boolean isPkceSupported() { return false; }
  protected HttpRequest buildRequest() throws IOException { return null; }
  protected List<BasicNameValuePair> baseParams() { return null; }
  protected HttpRequest createRequest(List<BasicNameValuePair> p0, boolean p1) { return null; }
  protected RequestHandler createRequestHandler() { return null; }
  protected List<NameValuePair> createBaseParameters() { return null; }
  protected RequestHandler buildRequestHandler(List<NameValuePair> p0, boolean p1) { return null; }
  protected String getToken() { return null; }
  protected boolean isBearerToken() { return false; }
  protected boolean useAuthorizationHeader() { return false; }
  protected RequestContext getContext() { return null; }
  protected RequestConfiguration getRequestConfiguration() { return null; }
  public void setToken(String p0) {}
  public void setRequiresAuth(boolean p0) {}
}
