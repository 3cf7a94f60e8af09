// Stand-in for the ArcGIS Runtime SDK: a vector tiled layer from a URL; it fetches nothing, so it keeps no request configuration.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.io.RequestConfiguration;

public class ArcGISVectorTiledLayer extends Layer {

  private final String mUri;

  public ArcGISVectorTiledLayer(String uri) {
    super(new CoreLayer());
    mUri = uri;
  }

  public String getUri() {
    return mUri;
  }

  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
  }
}
