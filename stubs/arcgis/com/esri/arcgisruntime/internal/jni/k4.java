// Stand-in for the ArcGIS Runtime SDK: the sensors of indoor positioning, under their obfuscated name.
package com.esri.arcgisruntime.internal.jni;

public enum k4 {
  IBEACON, WIFI, APPLEIPS, GPS, ACCELEROMETER, MAGNETOMETER, GYROSCOPE;
}
