// Stand-in for the ArcGIS Runtime SDK: an access token.
package com.esri.arcgisruntime.internal.security;

public class Token {
}
