// Stand-in for the ArcGIS Runtime SDK: a renderer of layer features; called members only, with empty results.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreRenderer;

public class Renderer {
  public CoreRenderer getInternal() { return null; }
}
