// Stand-in for the ArcGIS Runtime SDK: the description of a portal (OAuth support and the JSON fields not mapped to members).
package com.esri.arcgisruntime.portal;

import java.util.HashMap;
import java.util.Map;

public class PortalInfo {

  private boolean mSupportsOAuth;
  private final Map<String, Object> mUnknownJson = new HashMap<>();

  public boolean isSupportsOAuth() {
    return mSupportsOAuth;
  }

  public Map<String, Object> getUnknownJson() {
    return mUnknownJson;
  }
}
