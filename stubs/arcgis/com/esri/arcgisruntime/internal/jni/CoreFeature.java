// Stand-in for the ArcGIS Runtime SDK: the core feature object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreFeature {
}
