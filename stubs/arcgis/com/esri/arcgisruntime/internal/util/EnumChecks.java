// Stand-in for the ArcGIS Runtime SDK: reports an enum value that a conversion does not support.
package com.esri.arcgisruntime.internal.util;

public final class EnumChecks {

  private EnumChecks() {
  }

  public static void reportUnsupported(Class<?> targetType, Object value) {
    throw new UnsupportedOperationException(value + " has no " + targetType.getSimpleName() + " value");
  }
}
