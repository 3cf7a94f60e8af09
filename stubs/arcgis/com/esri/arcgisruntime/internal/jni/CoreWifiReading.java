// Stand-in for the ArcGIS Runtime SDK: the core Wi-Fi reading object.
package com.esri.arcgisruntime.internal.jni;

public class CoreWifiReading {
}
