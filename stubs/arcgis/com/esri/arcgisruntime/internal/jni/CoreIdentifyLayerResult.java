// Stand-in for the ArcGIS Runtime SDK: the core identify layer result object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreIdentifyLayerResult {
}
