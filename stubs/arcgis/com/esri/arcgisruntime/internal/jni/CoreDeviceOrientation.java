// Stand-in for the ArcGIS Runtime SDK: the core device orientations.
package com.esri.arcgisruntime.internal.jni;

public enum CoreDeviceOrientation {
  PORTRAIT, LANDSCAPELEFT, REVERSEPORTRAIT, LANDSCAPERIGHT;
}
