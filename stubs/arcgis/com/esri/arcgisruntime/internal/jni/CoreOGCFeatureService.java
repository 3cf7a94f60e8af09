// Stand-in for the ArcGIS Runtime SDK: the core OGC feature service object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.h;

public class CoreOGCFeatureService {
  public CoreOGCFeatureService(String text) {}
  public CoreDictionary h() { return null; }
  public CoreOGCFeatureServiceInfo j() { return null; }
  public String k() { return null; }
}
