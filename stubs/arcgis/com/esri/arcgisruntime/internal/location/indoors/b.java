// Stand-in for the ArcGIS Runtime SDK: the motion-sensor provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.Calendar;

public class b {
  public b(android.content.Context context, b.a value) {}
  public void a() {}
  public void b() {}
  public void c() {}
  public void d() {}
  public void e() {}
  public void f() {}
  public static interface a {
    void a(Calendar calendar, float value, float value2, float value3);
    void b(Calendar calendar, float value, float value2, float value3);
    void c(Calendar calendar, float value, float value2, float value3);
  }
}
