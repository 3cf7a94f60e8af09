// Stand-in for the ArcGIS Runtime SDK: a raster tiled layer from a tile service URL.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLayer;

public class ArcGISTiledLayer extends Layer {

  private final String mUri;

  public ArcGISTiledLayer(String uri) {
    super(new CoreLayer());
    mUri = uri;
  }
}
