// Stand-in for the ArcGIS Runtime SDK: the core dimension layer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.util.I;

public class CoreDimensionLayer extends CoreLayer {
  public CoreDimensionLayer(CoreFeatureTable p0) {}
  public CoreDimensionLayer(CoreItem p0, long p1) {}
  public CoreDimensionLayer(String p0) {}
  public void E() {}
  public CoreLabelBarrierWeight F() { return null; }
  public String G() { return null; }
  public CoreFeatureTable H() { return null; }
  public long I() { return 0; }
  public double J() { return 0d; }
  public CoreTask K() { return null; }
  public String L() { return null; }
  public void M() {}
  public void a(CoreFeature p0) {}
  public void a(CoreVector p0) {}
  public CoreTask a(CoreQueryParameters p0, CoreSelectionMode p1) { return null; }
  public void a(CoreLabelBarrierWeight p0) {}
  public void a(CoreFeature p0, boolean p1) {}
  public void a(CoreVector p0, boolean p1) {}
  public void b(CoreFeature p0) {}
  public void b(CoreVector p0) {}
  public void e(String p0) {}
}
