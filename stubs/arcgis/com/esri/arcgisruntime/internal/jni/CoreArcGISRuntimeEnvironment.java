// Stand-in for the ArcGIS Runtime SDK: the core runtime environment; it is given the temporary directory, which the stand-in (writing no files) does not keep.
package com.esri.arcgisruntime.internal.jni;

public final class CoreArcGISRuntimeEnvironment {

  private CoreArcGISRuntimeEnvironment() {
  }

  public static void setTempDirectory(String tempDirectory) {
  }
}
