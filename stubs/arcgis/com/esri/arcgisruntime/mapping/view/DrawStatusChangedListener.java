// Stand-in for the ArcGIS Runtime SDK: a listener of draw status changes.
package com.esri.arcgisruntime.mapping.view;

public interface DrawStatusChangedListener {
}
