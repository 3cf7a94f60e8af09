// Stand-in for the ArcGIS Runtime SDK: reports (logs) an enum value that a conversion does not support.
package com.esri.arcgisruntime.internal.util;

import android.util.Log;

public final class EnumChecks {

  private EnumChecks() {
  }

  public static void reportUnsupported(Class<?> targetType, Object value) {
    Log.w("ArcGIS", value + " has no " + targetType.getSimpleName() + " value");
  }
}
