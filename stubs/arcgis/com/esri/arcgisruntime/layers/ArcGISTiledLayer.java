// Stand-in for the ArcGIS Runtime SDK: a raster tiled layer from a tile service URL; it fetches nothing, so it keeps no URL.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLayer;

public class ArcGISTiledLayer extends Layer {

  public ArcGISTiledLayer(String uri) {
    super(new CoreLayer());
  }
}
