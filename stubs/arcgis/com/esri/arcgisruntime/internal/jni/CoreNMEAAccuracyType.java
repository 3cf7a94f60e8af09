// Stand-in for the ArcGIS Runtime SDK: the core NMEA accuracy type object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEAAccuracyType {
}
