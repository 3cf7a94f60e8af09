// Stand-in for the ArcGIS Runtime SDK: the draw status values.
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus {
}
