// Stand-in for the ArcGIS Runtime SDK: the core error object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreError {
}
