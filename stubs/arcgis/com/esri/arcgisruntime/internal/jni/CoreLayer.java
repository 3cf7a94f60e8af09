// Stand-in for the ArcGIS Runtime SDK: the core layer; the stand-in makes no layer from an item, so it has none.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayer implements Cloneable {

  public CoreItem y() {
    return null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  public void release() {
  }
}
