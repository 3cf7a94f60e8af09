// Stand-in for the ArcGIS Runtime SDK: an authentication challenge; called members only, with empty results.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.io.RemoteResource;

public class AuthenticationChallenge {
  public RemoteResource getRemoteResource() { return null; }
}
