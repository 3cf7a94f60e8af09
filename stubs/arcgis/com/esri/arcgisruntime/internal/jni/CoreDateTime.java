// Stand-in for the ArcGIS Runtime SDK: the core date time object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreDateTime {
  public static CoreDateTime b(long value) { return null; }
  public void a() {}
}
