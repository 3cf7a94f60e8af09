// Stand-in for the ArcGIS Runtime SDK: argument checks that throw IllegalArgumentException.
package com.esri.arcgisruntime.internal.util;

public final class ArgumentChecker {

  private ArgumentChecker() {
  }

  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw new IllegalArgumentException("Parameter " + name + " must not be null");
    }
  }
}
