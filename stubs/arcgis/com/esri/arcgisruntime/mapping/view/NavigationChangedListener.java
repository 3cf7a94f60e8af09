// Stand-in for the ArcGIS Runtime SDK: a listener of navigation changes.
package com.esri.arcgisruntime.mapping.view;

public interface NavigationChangedListener {
}
