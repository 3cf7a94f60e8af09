// Stand-in for the ArcGIS Runtime SDK: request helpers (referer, URL normalising); called members only, with empty results.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.security.Credential;

public class RequestUtils {
  public static boolean requiresReferer(String p0) { return false; }
  public static String getReferer(Credential p0, RequestContext p1) { return null; }
  public static String normalizeUrl(String p0) { return null; }
}
