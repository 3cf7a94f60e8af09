// Stand-in for the ArcGIS Runtime SDK: a resource reached over the network (URL, credential, request configuration).
package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.security.Credential;

public interface RemoteResource {

  Credential getCredential();

  void setCredential(Credential credential);

  RequestConfiguration getRequestConfiguration();

  void setRequestConfiguration(RequestConfiguration requestConfiguration);

  String getUri();
}
