// Stand-in for the ArcGIS Runtime SDK: the ArcGIS feature table (type only).
package com.esri.arcgisruntime.data;

public class ArcGISFeatureTable extends FeatureTable {
}
