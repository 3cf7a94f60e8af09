// Stand-in for the ArcGIS Runtime SDK: a table of features (type only).
package com.esri.arcgisruntime.data;

public class FeatureTable {
}
