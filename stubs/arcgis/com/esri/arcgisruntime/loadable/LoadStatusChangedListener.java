// Stand-in for the ArcGIS Runtime SDK: a listener of a loadable object's load status (type only).
package com.esri.arcgisruntime.loadable;

public interface LoadStatusChangedListener {
}
