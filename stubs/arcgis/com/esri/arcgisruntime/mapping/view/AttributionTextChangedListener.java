// Stand-in for the ArcGIS Runtime SDK: a listener of attribution text changes.
package com.esri.arcgisruntime.mapping.view;

public interface AttributionTextChangedListener {
}
