// Stand-in for the ArcGIS Runtime SDK: the core selection mode object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreSelectionMode {
}
