// Stand-in for the ArcGIS Runtime SDK: builds a core array from a list under its obfuscated name (the i conversions).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;

import java.util.List;

public class a {

  @SuppressWarnings("rawtypes")
  public static CoreArray a(List values, Class type) {
    return i.a((Iterable) values, type);
  }
}
