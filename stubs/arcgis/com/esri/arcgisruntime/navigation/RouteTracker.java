// Stand-in for the ArcGIS Runtime SDK: the route tracker (only its rerouting strategies).
package com.esri.arcgisruntime.navigation;

public class RouteTracker {
  public static enum ReroutingStrategy {
    TO_NEXT_WAYPOINT, TO_NEXT_STOP, RESEQUENCE_STOPS_ONLY;
  }
}
