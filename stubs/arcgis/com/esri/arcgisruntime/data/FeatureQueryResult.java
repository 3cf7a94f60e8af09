// Stand-in for the ArcGIS Runtime SDK: the feature query result (type only).
package com.esri.arcgisruntime.data;

public class FeatureQueryResult {
}
