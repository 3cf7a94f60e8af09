// Stand-in for the ArcGIS Runtime SDK: the core dictionary, an in-memory map.
package com.esri.arcgisruntime.internal.jni;

import java.util.LinkedHashMap;
import java.util.Map;

public class CoreDictionary {

  private final Map<Object, Object> mEntries = new LinkedHashMap<>();

  public Map<Object, Object> getEntries() {
    return mEntries;
  }
}
