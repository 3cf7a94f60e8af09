// Stand-in for the ArcGIS Runtime SDK: argument checks under their obfuscated name (a: not empty, b: not null or in range).
package com.esri.arcgisruntime.internal.util;

public class f {

  public static void a(String value, String name) {
    ArgumentChecker.checkNotEmpty(value, name);
  }

  public static void b(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }

  public static void b(double value, String name, double min, double max) {
    ValidationUtil.checkInRange(value, name, min, max);
  }
}
