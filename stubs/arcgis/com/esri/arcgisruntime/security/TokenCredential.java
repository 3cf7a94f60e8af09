// Stand-in for the ArcGIS Runtime SDK: a token credential.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.Token;

public interface TokenCredential {
  Token getToken();
  void setToken(Token p0);
}
