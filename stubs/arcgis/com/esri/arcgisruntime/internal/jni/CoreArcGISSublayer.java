// Stand-in for the ArcGIS Runtime SDK: the core ArcGIS sublayer object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreArcGISSublayer {
}
