// Stand-in for the ArcGIS Runtime SDK: a transportation network of a map (type only).
package com.esri.arcgisruntime.data;

public class TransportationNetworkDataset {
}
