// Stand-in for the ArcGIS Runtime SDK: the core floor site object.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorSite {
}
