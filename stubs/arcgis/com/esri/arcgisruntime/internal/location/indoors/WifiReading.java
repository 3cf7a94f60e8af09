// Stand-in for the ArcGIS Runtime SDK: a Wi-Fi reading of indoor positioning, over its core object.
package com.esri.arcgisruntime.internal.location.indoors;

import com.esri.arcgisruntime.internal.jni.CoreWifiReading;

public class WifiReading {
  public CoreWifiReading getCoreObject() { return null; }
}
