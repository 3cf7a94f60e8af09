// Stand-in for the ArcGIS Runtime SDK: the base of items (portal or local) that hold a map.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreItem;

public abstract class Item {
  public CoreItem getInternal() { return null; }
}
