// Stand-in for the ArcGIS Runtime SDK: the ArcGIS sublayer; called members only, with empty results.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.symbology.Renderer;

public abstract class ArcGISSublayer {
  ArcGISSublayer(CoreArcGISSublayer coreArcGISSublayer) {}
  public ArcGISSublayer copy() { return null; }
  protected void copyTo(ArcGISSublayer arcGISSublayer) {}
  public void setRenderer(Renderer renderer) {}
  public CoreArcGISSublayer getInternal() { return null; }
}
