// Stand-in for the ArcGIS Runtime SDK: a listener of viewpoint changes.
package com.esri.arcgisruntime.mapping.view;

public interface ViewpointChangedListener {
}
