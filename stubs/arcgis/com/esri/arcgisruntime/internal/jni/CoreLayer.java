// Stand-in for the ArcGIS Runtime SDK: the core layer object.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayer {
}
