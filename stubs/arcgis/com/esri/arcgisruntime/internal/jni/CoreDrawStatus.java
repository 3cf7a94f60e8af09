// Stand-in for the ArcGIS Runtime SDK: the core draw status values.
package com.esri.arcgisruntime.internal.jni;

public enum CoreDrawStatus {
}
