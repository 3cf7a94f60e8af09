// Stand-in for the ArcGIS Runtime SDK: the exception of runtime operations (made from a core error); called members only, with empty results.
package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;

public class ArcGISRuntimeException extends RuntimeException {
  public static ArcGISRuntimeException createFromInternal(CoreError coreError) { return null; }
}
