// Stand-in for the ArcGIS Runtime SDK: the core renderer object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreRenderer {
}
