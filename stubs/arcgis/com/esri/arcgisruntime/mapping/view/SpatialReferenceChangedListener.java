// Stand-in for the ArcGIS Runtime SDK: a listener of spatial reference changes.
package com.esri.arcgisruntime.mapping.view;

public interface SpatialReferenceChangedListener {
}
