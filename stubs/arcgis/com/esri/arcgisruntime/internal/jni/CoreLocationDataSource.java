// Stand-in for the ArcGIS Runtime SDK: the core location data source object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationDataSource {
}
