// Stand-in for the ArcGIS Runtime SDK: an access token (equal when the token text is).
package com.esri.arcgisruntime.internal.security;

import java.util.Objects;

public class Token {

  private final String mAccessToken;

  public Token(String accessToken) {
    mAccessToken = accessToken;
  }

  public String getAccessToken() {
    return mAccessToken;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Token && Objects.equals(mAccessToken, ((Token) other).mAccessToken);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(mAccessToken);
  }
}
