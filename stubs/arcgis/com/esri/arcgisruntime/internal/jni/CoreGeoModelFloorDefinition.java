// Stand-in for the ArcGIS Runtime SDK: the core floor definition object.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoModelFloorDefinition {
}
