// Stand-in for the ArcGIS Runtime SDK: a listener of time extent changes.
package com.esri.arcgisruntime.mapping.view;

public interface TimeExtentChangedListener {
}
