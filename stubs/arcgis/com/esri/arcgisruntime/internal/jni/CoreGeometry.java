// Stand-in for the ArcGIS Runtime SDK: the core geometry object.
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometry {
}
