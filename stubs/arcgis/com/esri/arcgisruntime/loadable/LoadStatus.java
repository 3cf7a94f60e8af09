// Stand-in for the ArcGIS Runtime SDK: the load states of a loadable object.
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
  LOADED;
}
