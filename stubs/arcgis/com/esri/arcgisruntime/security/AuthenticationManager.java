// Stand-in for the ArcGIS Runtime SDK: the authentication manager (credential cache and challenge handling).
package com.esri.arcgisruntime.security;

public class AuthenticationManager {
  public static class CredentialCache {
    public static class CredentialCacheChangedEvent {
      // TODO AuthenticationManager.CredentialCache.CredentialCacheChangedEvent()
    }
    public static interface CredentialCacheChangedListener {
      void credentialCacheChanged(AuthenticationManager.CredentialCache.CredentialCacheChangedEvent p0);
    }
  }
}
