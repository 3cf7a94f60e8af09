// Stand-in for the ArcGIS Runtime SDK: the core location; nothing reads a position back from it, so it keeps none.
package com.esri.arcgisruntime.internal.jni;

public class CoreLocation {
}
