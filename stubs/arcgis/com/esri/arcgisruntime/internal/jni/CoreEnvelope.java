// Stand-in for the ArcGIS Runtime SDK: the core envelope object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelope {
}
