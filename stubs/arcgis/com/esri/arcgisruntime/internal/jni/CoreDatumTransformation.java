// Stand-in for the ArcGIS Runtime SDK: the core datum transformation object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreDatumTransformation {
}
