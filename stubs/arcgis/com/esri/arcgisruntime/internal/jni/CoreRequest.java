// Stand-in for the ArcGIS Runtime SDK: a core network request (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreRequest {
}
