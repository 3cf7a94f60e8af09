// Stand-in for the ArcGIS Runtime SDK: the core ArcGIS runtime environment object.
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISRuntimeEnvironment {
  public static void setTempDirectory(String p0) {}
}
