// Stand-in for the ArcGIS Runtime SDK: the core dimension layer object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.internal.util.I;

/**
 * Constructors and methods here ignore their arguments and keep nothing, and getters return null
 * or zero instead of the runtime's native layer values.
 */
public class CoreDimensionLayer extends CoreLayer {
  public CoreDimensionLayer(CoreFeatureTable coreFeatureTable) {}
  public CoreDimensionLayer(CoreItem coreItem, long value) {}
  public CoreDimensionLayer(String text) {}
  public void E() {}
  public CoreLabelBarrierWeight F() { return null; }
  public String G() { return null; }
  public CoreFeatureTable H() { return null; }
  public long I() { return 0; }
  public double J() { return 0d; }
  public CoreTask K() { return null; }
  public String L() { return null; }
  public void M() {}
  public void a(CoreFeature coreFeature) {}
  public void a(CoreVector coreVector) {}
  public CoreTask a(CoreQueryParameters coreQueryParameters, CoreSelectionMode coreSelectionMode) { return null; }
  public void a(CoreLabelBarrierWeight coreLabelBarrierWeight) {}
  public void a(CoreFeature coreFeature, boolean flag) {}
  public void a(CoreVector coreVector, boolean flag) {}
  public void b(CoreFeature coreFeature) {}
  public void b(CoreVector coreVector) {}
  public void e(String text) {}
}
