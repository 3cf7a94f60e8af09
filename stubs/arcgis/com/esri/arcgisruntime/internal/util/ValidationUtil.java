// Stand-in for the ArcGIS Runtime SDK: argument checks (not null, a finite number, a range, a minimum).
package com.esri.arcgisruntime.internal.util;

public final class ValidationUtil {

  private ValidationUtil() {
  }

  public static void checkNotNull(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }

  public static void checkValidDouble(double value, String name) {
    Preconditions.requireValid(value, name);
  }

  public static void checkInRange(double value, String name, double min, double max) {
    checkValidDouble(value, name);
    if (value < min || value > max) {
      throw new IllegalArgumentException("Parameter " + name + " must be between " + min + " and " + max);
    }
  }

  public static void checkMinimum(double value, String name, double min) {
    checkValidDouble(value, name);
    if (value < min) {
      throw new IllegalArgumentException("Parameter " + name + " must be at least " + min);
    }
  }
}
