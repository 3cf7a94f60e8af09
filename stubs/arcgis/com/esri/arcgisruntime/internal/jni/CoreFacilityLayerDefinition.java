// Stand-in for the ArcGIS Runtime SDK: the core facility layer definition object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.h;

public class CoreFacilityLayerDefinition {
  public CoreFacilityLayerDefinition(String p0, String p1, String p2, String p3) {}
  public static CoreFacilityLayerDefinition a(String p0) { return null; }
  public String b() { return null; }
  public String d() { return null; }
  public String e() { return null; }
  public String f() { return null; }
  public CoreDictionary g() { return null; }
  public CoreDictionary h() { return null; }
  public String i() { return null; }
}
