// Stand-in for the ArcGIS Runtime SDK: builds a core array from public objects (the i conversions under a readable name).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;

public final class CoreArrayConverter {

  private CoreArrayConverter() {
  }

  @SuppressWarnings("rawtypes")
  public static CoreArray toCoreArray(Iterable values, Class type) {
    return i.a(values, type);
  }
}
