// Stand-in for the ArcGIS Runtime SDK: where an app keeps the credential cache; it is told of each change and gives the entries back.
package com.esri.arcgisruntime.security;

import java.util.List;

public abstract class CredentialPersistence {

  public abstract void add(CredentialCacheEntry entry);

  public abstract void update(CredentialCacheEntry entry);

  public abstract void remove(String serverContext);

  public abstract void clear();

  public abstract List<CredentialCacheEntry> getCredentials();
}
