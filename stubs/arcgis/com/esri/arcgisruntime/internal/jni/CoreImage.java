// Stand-in for the ArcGIS Runtime SDK: a core image (size and pixel bytes); the stand-in makes none.
package com.esri.arcgisruntime.internal.jni;

public class CoreImage {
  public int getWidth() { return 0; }
  public int getHeight() { return 0; }
  public byte[] getData() { return null; }
}
