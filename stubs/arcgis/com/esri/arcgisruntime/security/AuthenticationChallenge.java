// Stand-in for the ArcGIS Runtime SDK: an authentication challenge, raised by a remote resource.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.io.RemoteResource;

public class AuthenticationChallenge {

  private final RemoteResource mRemoteResource;

  public AuthenticationChallenge(RemoteResource remoteResource) {
    mRemoteResource = remoteResource;
  }

  public RemoteResource getRemoteResource() {
    return mRemoteResource;
  }
}
