// Stand-in for the ArcGIS Runtime SDK: the core graphics overlay object.
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicsOverlay {
}
