// Stand-in for the ArcGIS Runtime SDK: a core image, holding its size and four bytes per pixel.
package com.esri.arcgisruntime.internal.jni;

public class CoreImage {

  private final int mWidth;
  private final int mHeight;
  private final byte[] mData;

  public CoreImage(int width, int height, byte[] data) {
    mWidth = width;
    mHeight = height;
    mData = data;
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }

  public byte[] getData() {
    return mData;
  }

  public CoreByteArray getByteArray() {
    return new CoreByteArray(mData);
  }

  public void destroy() {
  }
}
