// Stand-in for the ArcGIS Runtime SDK: the NMEA satellite info (type only).
package com.esri.arcgisruntime.location;

public class NmeaSatelliteInfo {
}
