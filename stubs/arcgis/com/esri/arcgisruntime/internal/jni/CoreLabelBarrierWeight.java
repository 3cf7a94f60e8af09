// Stand-in for the ArcGIS Runtime SDK: the core label barrier weight object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreLabelBarrierWeight {
}
