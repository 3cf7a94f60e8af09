// Stand-in for the ArcGIS Runtime SDK: the core result of an identify on one graphics overlay; the stand-in's core identifies nothing, so there are none.
package com.esri.arcgisruntime.internal.jni;

public class CoreIdentifyGraphicsOverlayResult {
}
