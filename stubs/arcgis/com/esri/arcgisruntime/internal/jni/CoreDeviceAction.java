// Stand-in for the ArcGIS Runtime SDK: the core device action values.
package com.esri.arcgisruntime.internal.jni;

public enum CoreDeviceAction {
  RECYCLE, SAVE;
}
