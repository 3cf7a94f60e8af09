// Stand-in for the ArcGIS Runtime SDK: the portal item content parameters; called members only, with empty results.
package com.esri.arcgisruntime.portal;

import java.io.File;
import java.net.URL;

public class PortalItemContentParameters {
  public PortalItemContentParameters.Type getType() { return null; }
  public String getFileName() { return null; }
  public File getFile() { return null; }
  public String getJsonText() { return null; }
  public String getUrl() { return null; }
  public static enum Type {
    FILE, JSON, URL, SERVICE_URL;
  }
}
