// Stand-in for the ArcGIS Runtime SDK: the base of the wrappers that deliver list-changed events to a listener.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

public abstract class BaseListChangedListener {

  protected final ListChangedListener listener;

  BaseListChangedListener(ListChangedListener listener) {
    this.listener = listener;
  }

  public abstract void dispatchEvent(ListChangedEvent event);

  public ListChangedListener getListener() {
    return listener;
  }
}
