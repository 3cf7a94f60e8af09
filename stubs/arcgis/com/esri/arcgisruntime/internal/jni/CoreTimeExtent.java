// Stand-in for the ArcGIS Runtime SDK: the core time extent object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreTimeExtent {
}
