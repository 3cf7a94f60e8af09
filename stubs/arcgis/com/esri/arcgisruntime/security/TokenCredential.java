// Stand-in for the ArcGIS Runtime SDK: a credential that holds an access token.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;

public interface TokenCredential {

  Token getToken();

  void setToken(Token token);
}
