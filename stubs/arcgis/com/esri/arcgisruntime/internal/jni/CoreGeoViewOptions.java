// Stand-in for the ArcGIS Runtime SDK: the core geo view options object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoViewOptions {
}
