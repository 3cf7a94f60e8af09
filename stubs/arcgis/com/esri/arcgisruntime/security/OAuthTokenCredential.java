// Stand-in for the ArcGIS Runtime SDK: an OAuth token credential; called members only, with empty results.
package com.esri.arcgisruntime.security;

import java.io.IOException;

public class OAuthTokenCredential extends Credential {
  public void revokeToken() throws IOException {}
  public String getRefreshToken() { return null; }
  public void setRefreshTokenExpirationInterval(long p0) {}
  public void setPKCEParameters(String p0, String p1, String p2) {}
}
