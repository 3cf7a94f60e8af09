// Stand-in for the ArcGIS Runtime SDK: the authentication type values.
package com.esri.arcgisruntime.security;

public enum AuthenticationType {
  HTTP, CERTIFICATE, TOKEN;
}
