// Stand-in for the ArcGIS Runtime SDK: the core selection properties object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreSelectionProperties {
}
