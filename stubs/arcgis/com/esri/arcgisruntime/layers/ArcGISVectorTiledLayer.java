// Stand-in for the ArcGIS Runtime SDK: a vector tiled layer from a URL, with its request configuration.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.io.RequestConfiguration;

public class ArcGISVectorTiledLayer extends Layer {

  private final String mUri;
  private RequestConfiguration mRequestConfiguration;

  public ArcGISVectorTiledLayer(String uri) {
    mUri = uri;
  }

  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
