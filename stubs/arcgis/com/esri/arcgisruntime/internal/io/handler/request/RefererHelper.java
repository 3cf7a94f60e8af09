// Stand-in for the ArcGIS Runtime SDK: the referer header, the same as RequestUtils under other names.
package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

public final class RefererHelper {

  private RefererHelper() {
  }

  public static boolean isRefererRequired(String url) {
    return RequestUtils.requiresReferer(url);
  }

  public static String createReferer(Credential credential, RequestConfiguration configuration) {
    return RequestUtils.getReferer(credential, null);
  }
}
