// Stand-in for the ArcGIS Runtime SDK: the NMEA accuracy type values.
package com.esri.arcgisruntime.location;

public enum NmeaAccuracyType {
}
