// Stand-in for the ArcGIS Runtime SDK: the device orientations.
package com.esri.arcgisruntime.mapping.view;

public enum DeviceOrientation {
  PORTRAIT, LANDSCAPE_LEFT, REVERSE_PORTRAIT, LANDSCAPE_RIGHT;
}
