// Stand-in for the ArcGIS Runtime SDK: argument checks, the same as ArgumentChecker under another name.
package com.esri.arcgisruntime.internal.util;

public final class Arguments {

  private Arguments() {
  }

  public static void checkNotNull(Object value, String name) {
    ArgumentChecker.checkNotNull(value, name);
  }
}
