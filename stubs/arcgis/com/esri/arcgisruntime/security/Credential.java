// Stand-in for the ArcGIS Runtime SDK: the base of the credentials used to access secured resources.
package com.esri.arcgisruntime.security;

public abstract class Credential {
}
