// Stand-in for the ArcGIS Runtime SDK: the authentication manager (only its credential-cache change event and listener).
package com.esri.arcgisruntime.security;

public class AuthenticationManager {

  public static class CredentialCache {

    public static class CredentialCacheChangedEvent {
    }

    public interface CredentialCacheChangedListener {
      void credentialCacheChanged(CredentialCacheChangedEvent event);
    }
  }
}
