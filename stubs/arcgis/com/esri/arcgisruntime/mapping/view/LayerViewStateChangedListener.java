// Stand-in for the ArcGIS Runtime SDK: a listener of layer view state changes.
package com.esri.arcgisruntime.mapping.view;

public interface LayerViewStateChangedListener {
}
