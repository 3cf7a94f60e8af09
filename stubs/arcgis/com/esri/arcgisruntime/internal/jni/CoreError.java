// Stand-in for the ArcGIS Runtime SDK: a core error, holding its message.
package com.esri.arcgisruntime.internal.jni;

public class CoreError {

  private final String mMessage;

  public CoreError(String message) {
    mMessage = message;
  }

  public String getMessage() {
    return mMessage;
  }
}
