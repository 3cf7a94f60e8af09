// Stand-in for the ArcGIS Runtime SDK: the cache of how requests were authenticated, cleared by type or server; the stand-in sends no requests, so it holds none.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.security.AuthenticationType;

public final class RequestAuthenticationCache {

  private RequestAuthenticationCache() {
  }

  public static void clearType(AuthenticationType type) {
  }

  public static void clearServer(String serverContext) {
  }
}
