// Stand-in for the ArcGIS Runtime SDK: a dynamic map image layer from a map service URL; it fetches nothing, so it keeps neither the URL nor the credential.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.security.Credential;

public class ArcGISMapImageLayer extends Layer {

  public ArcGISMapImageLayer(String uri) {
    super(new CoreLayer());
  }

  public void setCredential(Credential credential) {
  }
}
