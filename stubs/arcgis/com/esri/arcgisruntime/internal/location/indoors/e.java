// Stand-in for the ArcGIS Runtime SDK: a Wi-Fi scan result of indoor positioning, under its obfuscated name.
package com.esri.arcgisruntime.internal.location.indoors;

public class e {
}
