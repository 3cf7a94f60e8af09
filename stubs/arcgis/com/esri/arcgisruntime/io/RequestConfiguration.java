// Stand-in for the ArcGIS Runtime SDK: the settings (headers) used for network requests.
package com.esri.arcgisruntime.io;

import java.util.HashMap;
import java.util.Map;

public class RequestConfiguration {

  private static final RequestConfiguration GLOBAL = new RequestConfiguration();

  private Map<String, String> mHeaders = new HashMap<>();

  public static RequestConfiguration getGlobalRequestConfiguration() {
    return GLOBAL;
  }

  public RequestConfiguration copy() {
    RequestConfiguration copy = new RequestConfiguration();
    copy.mHeaders = new HashMap<>(mHeaders);
    return copy;
  }

  public Map<String, String> getHeaders() {
    return mHeaders;
  }

  public void setHeaders(Map<String, String> headers) {
    mHeaders = headers;
  }
}
