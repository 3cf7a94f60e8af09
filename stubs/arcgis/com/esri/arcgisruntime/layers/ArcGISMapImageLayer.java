// Stand-in for the ArcGIS Runtime SDK: a dynamic map image layer from a map service URL, with its credential.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.security.Credential;

public class ArcGISMapImageLayer extends Layer {

  private final String mUri;
  private Credential mCredential;

  public ArcGISMapImageLayer(String uri) {
    mUri = uri;
  }

  public void setCredential(Credential credential) {
    mCredential = credential;
  }
}
