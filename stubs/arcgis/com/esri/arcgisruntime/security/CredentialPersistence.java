// Stand-in for the ArcGIS Runtime SDK: the persistence of the credential cache (mirrors its changes); called members only, with empty results.
package com.esri.arcgisruntime.security;

import java.util.*;

public abstract class CredentialPersistence {
  public void add(CredentialCacheEntry p0) {}
  public void update(CredentialCacheEntry p0) {}
  public void clear() {}
  public void remove(String p0) {}
  public List<CredentialCacheEntry> getCredentials() { return null; }
}
