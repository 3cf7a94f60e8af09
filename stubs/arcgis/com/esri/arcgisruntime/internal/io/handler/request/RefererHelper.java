// Stand-in for the ArcGIS Runtime SDK: the referer header of requests that need one; called members only, with empty results.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public class RefererHelper {
  public static boolean isRefererRequired(String p0) { return false; }
  public static String createReferer(Credential p0, RequestConfiguration p1) { return null; }
}
