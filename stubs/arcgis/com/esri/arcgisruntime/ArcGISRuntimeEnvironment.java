// Stand-in for the ArcGIS Runtime SDK: the runtime environment; it is given the licence string, which the stand-in (with no licensed features) does not keep.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {

  private ArcGISRuntimeEnvironment() {
  }

  public static void setLicense(String license) {
  }
}
