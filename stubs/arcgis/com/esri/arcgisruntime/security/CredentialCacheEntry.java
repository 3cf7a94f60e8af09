// Stand-in for the ArcGIS Runtime SDK: an entry of the credential cache (server context and credential).
package com.esri.arcgisruntime.security;

public class CredentialCacheEntry {

  private final String mServerContext;
  private final Credential mCredential;

  public CredentialCacheEntry(String serverContext, Credential credential) {
    mServerContext = serverContext;
    mCredential = credential;
  }

  public String getServerContext() {
    return mServerContext;
  }

  public Credential getCredential() {
    return mCredential;
  }
}
