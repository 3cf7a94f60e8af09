// Stand-in for the ArcGIS Runtime SDK: an HTTP request being built (URL, parameters, headers); the stand-in sends none.
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;

public class HttpRequest {
  public static HttpRequest create(String p0, MultipartFormBuilder p1) { return null; }
  public void addHeader(String p0, String p1) {}
  public HttpRequest withContext(RequestContext p0) { return null; }
}
