// Stand-in for the ArcGIS Runtime SDK: an entry of the credential cache (server context and credential); called members only, with empty results.
package com.esri.arcgisruntime.security;

public class CredentialCacheEntry {
  public CredentialCacheEntry(String p0, Credential p1) {}
  public String getServerContext() { return null; }
  public Credential getCredential() { return null; }
}
