// Stand-in for the ArcGIS Runtime SDK: the portal info; called members only, with empty results.
package com.esri.arcgisruntime.portal;

import java.util.*;

public class PortalInfo {
  public boolean isSupportsOAuth() { return false; }
  public Map<String, Object> getUnknownJson() { return null; }
}
