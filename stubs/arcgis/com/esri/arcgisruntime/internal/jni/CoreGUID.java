// Stand-in for the ArcGIS Runtime SDK: the core GUID, holding its text.
package com.esri.arcgisruntime.internal.jni;

public class CoreGUID {

  private final String mText;

  public CoreGUID(String text) {
    mText = text;
  }

  @Override
  public String toString() {
    return mText;
  }
}
