// Stand-in for the ArcGIS Runtime SDK: the exception of runtime operations, made from a core error.
package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;

public class ArcGISRuntimeException extends RuntimeException {

  private ArcGISRuntimeException(String message) {
    super(message);
  }

  public static ArcGISRuntimeException createFromInternal(CoreError coreError) {
    return coreError == null ? null : new ArcGISRuntimeException(coreError.getMessage());
  }
}
