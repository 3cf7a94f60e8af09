// Stand-in for the ArcGIS Runtime SDK: a core byte array, holding its bytes.
package com.esri.arcgisruntime.internal.jni;

public class CoreByteArray {

  private final byte[] mBytes;

  public CoreByteArray(byte[] bytes) {
    mBytes = bytes;
  }

  public byte[] getBytes() {
    return mBytes;
  }

  public void destroy() {
  }
}
