// Stand-in for the ArcGIS Runtime SDK: the cache of the authentication of requests, cleared by type or server.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.security.AuthenticationType;

public class RequestAuthenticationCache {
  public static void clearType(AuthenticationType p0) {}
  public static void clearServer(String p0) {}
}
