// Stand-in for the ArcGIS Runtime SDK: the motion-sensor provider of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;

import java.util.*;

public class b {
  public b(android.content.Context p0, b.a p1) {}
  public void a() {}
  public void b() {}
  public void c() {}
  public void d() {}
  public void e() {}
  public void f() {}
  public static interface a {
    void a(Calendar p0, float p1, float p2, float p3);
    void b(Calendar p0, float p1, float p2, float p3);
    void c(Calendar p0, float p1, float p2, float p3);
  }
}
