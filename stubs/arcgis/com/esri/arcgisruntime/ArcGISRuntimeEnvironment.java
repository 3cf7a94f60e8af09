// Stand-in for the ArcGIS Runtime SDK: the runtime environment, which keeps the licence string it is given.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {

  private static String sLicense;

  private ArcGISRuntimeEnvironment() {
  }

  public static void setLicense(String license) {
    sLicense = license;
  }
}
