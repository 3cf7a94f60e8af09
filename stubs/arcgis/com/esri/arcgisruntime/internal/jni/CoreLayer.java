// Stand-in for the ArcGIS Runtime SDK: the core layer, holding the item it was made from.
package com.esri.arcgisruntime.internal.jni;

public class CoreLayer implements Cloneable {

  private CoreItem mItem;

  public CoreLayer() {
  }

  public CoreLayer(CoreItem item) {
    mItem = item;
  }

  public CoreItem y() {
    return mItem;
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
