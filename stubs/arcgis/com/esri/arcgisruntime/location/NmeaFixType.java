// Stand-in for the ArcGIS Runtime SDK: the NMEA fix type values.
package com.esri.arcgisruntime.location;

public enum NmeaFixType {
}
