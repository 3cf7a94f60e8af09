// Stand-in for the ArcGIS Runtime SDK: request helpers (referer, URL normalising); no request needs a referer, as the stand-in's tokens are bound to none.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.security.Credential;

public final class RequestUtils {

  private RequestUtils() {
  }

  public static boolean requiresReferer(String url) {
    return false;
  }

  public static String getReferer(Credential credential, RequestContext context) {
    return null;
  }

  public static String normalizeUrl(String url) {
    return StringUtils.normalizeUrl(url);
  }
}
