// Stand-in for the ArcGIS Runtime SDK: a raster tiled layer from a tile service URL.
package com.esri.arcgisruntime.layers;

public class ArcGISTiledLayer extends Layer {

  private final String mUri;

  public ArcGISTiledLayer(String uri) {
    mUri = uri;
  }
}
