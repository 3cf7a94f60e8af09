// Stand-in for the ArcGIS Runtime SDK: the core iterator object; the stand-in makes none, so its getters give empty values.
package com.esri.arcgisruntime.internal.jni;

public class CoreIterator {
  public void close() {}
  public void destroy() {}
  public boolean hasNext() { return false; }
  public CoreElement next() { return null; }
}
