// Stand-in for the ArcGIS Runtime SDK: a core Wi-Fi reading (access point and signal strength).
package com.esri.arcgisruntime.internal.jni;

public class CoreWifiReading {

  private final String mBssid;
  private final int mRssi;

  public CoreWifiReading(String bssid, int rssi) {
    mBssid = bssid;
    mRssi = rssi;
  }
}
