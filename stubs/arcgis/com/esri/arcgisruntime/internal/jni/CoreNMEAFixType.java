// Stand-in for the ArcGIS Runtime SDK: the core NMEA fix type object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEAFixType {
}
