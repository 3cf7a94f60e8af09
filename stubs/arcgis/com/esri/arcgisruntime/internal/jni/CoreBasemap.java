// Stand-in for the ArcGIS Runtime SDK: the core basemap object.
package com.esri.arcgisruntime.internal.jni;

public class CoreBasemap {
}
