// Stand-in for the ArcGIS Runtime SDK: a listener runner under its obfuscated name; b(event) delivers to a(event), a(list, listener) removes the runner of a listener.
package com.esri.arcgisruntime.internal.mapping.view;

import java.util.EventObject;
import java.util.List;

public abstract class k {

  private final Object mListener;

  public k(Object listener) {
    mListener = listener;
  }

  protected abstract void a(EventObject event);

  public void b(EventObject event) {
    a(event);
  }

  /** Removes the runner made for the listener (found by identity); true if there was one. */
  public static boolean a(List<k> runners, Object listener) {
    for (k runner : runners) {
      if (runner.mListener == listener) {
        return runners.remove(runner);
      }
    }
    return false;
  }
}
