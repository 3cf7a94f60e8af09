// Stand-in for the ArcGIS Runtime SDK: argument checks, the same as ArgumentChecker under other names.
package com.esri.arcgisruntime.internal.util;

public final class Preconditions {

  private Preconditions() {
  }

  public static void checkNotNull(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }

  public static void requireNonNull(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }
}
