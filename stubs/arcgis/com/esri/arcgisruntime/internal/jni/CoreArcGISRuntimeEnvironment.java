// Stand-in for the ArcGIS Runtime SDK: the core runtime environment, holding its temporary directory.
package com.esri.arcgisruntime.internal.jni;

public final class CoreArcGISRuntimeEnvironment {

  private static String sTempDirectory;

  private CoreArcGISRuntimeEnvironment() {
  }

  public static void setTempDirectory(String tempDirectory) {
    sTempDirectory = tempDirectory;
  }
}
