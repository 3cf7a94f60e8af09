// Stand-in for the ArcGIS Runtime SDK: an access token.
package com.esri.arcgisruntime.internal.security;

public class Token {

  private final String mAccessToken;

  public Token(String accessToken) {
    mAccessToken = accessToken;
  }

  public String getAccessToken() {
    return mAccessToken;
  }
}
