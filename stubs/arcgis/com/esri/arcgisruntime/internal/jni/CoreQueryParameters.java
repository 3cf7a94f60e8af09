// Stand-in for the ArcGIS Runtime SDK: the core query parameters object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreQueryParameters {
}
