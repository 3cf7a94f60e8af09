// Stand-in for the ArcGIS Runtime SDK: the core byte array object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreByteArray {
  public byte[] getBytes() { return null; }
  public void destroy() {}
}
