// Stand-in for the ArcGIS Runtime SDK: an access point of a Wi-Fi scan under its obfuscated name (BSSID and signal strength).
package com.esri.arcgisruntime.internal.location.indoors;

import com.esri.arcgisruntime.internal.jni.CoreWifiReading;

public class e {

  private final String mBssid;
  private final int mRssi;

  public e(String bssid, int rssi) {
    mBssid = bssid;
    mRssi = rssi;
  }

  public CoreWifiReading toCoreReading() {
    return new CoreWifiReading(mBssid, mRssi);
  }
}
