// Stand-in for the ArcGIS Runtime SDK: a listener of a ListenableList's changes.
package com.esri.arcgisruntime.util;

public interface ListChangedListener<E> {

  void listChanged(ListChangedEvent<E> event);
}
