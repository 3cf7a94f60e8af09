// Stand-in for the ArcGIS Runtime SDK: the core rerouting strategies.
package com.esri.arcgisruntime.internal.jni;

public enum CoreReroutingStrategy {
  TONEXTWAYPOINT, TONEXTSTOP, RESEQUENCESTOPSONLY;
}
