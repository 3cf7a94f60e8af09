// Stand-in for the ArcGIS Runtime SDK: an OAuth token credential (access and refresh tokens as an OAuth token reply gives them, PKCE values).
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

public class OAuthTokenCredential extends Credential implements TokenCredential {

  @SerializedName("access_token")
  private String mAccessToken;
  @SerializedName("refresh_token")
  private String mRefreshToken;
  @SerializedName("expires_in")
  private long mExpiresIn;
  private long mRefreshTokenExpirationInterval;
  private String mCodeVerifier;
  private String mCodeChallenge;
  private String mCodeChallengeMethod;

  @Override
  public Token getToken() {
    return mAccessToken == null ? null : new Token(mAccessToken);
  }

  @Override
  public void setToken(Token token) {
    mAccessToken = token == null ? null : token.getAccessToken();
    notifyCredentialChanged();
  }

  public String getRefreshToken() {
    return mRefreshToken;
  }

  public void setRefreshTokenExpirationInterval(long minutes) {
    mRefreshTokenExpirationInterval = minutes;
  }

  public void setPKCEParameters(String codeVerifier, String codeChallenge, String codeChallengeMethod) {
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
  }

  /** Forgets the tokens; the stand-in has no portal to tell. */
  public void revokeToken() throws IOException {
    mAccessToken = null;
    mRefreshToken = null;
    notifyCredentialChanged();
  }
}
