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

  public static void require(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }

  public static void checkNotEmpty(String value, String name) {
    ArgumentChecker.checkNotEmpty(value, name);
  }

  /** The value must be a number (not NaN) and finite. */
  public static void requireValid(double value, String name) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      throw new IllegalArgumentException("Parameter " + name + " must be a finite number");
    }
  }
}
