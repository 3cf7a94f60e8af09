// Stand-in for the ArcGIS Runtime SDK: the core device object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreDevice {
}
