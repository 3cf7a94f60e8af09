// Stand-in for the ArcGIS Runtime SDK: the core image object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreImage {
  public int getWidth() { return 0; }
  public int getHeight() { return 0; }
  public byte[] getData() { return null; }
  public CoreByteArray getByteArray() { return null; }
  public void destroy() {}
}
