// Stand-in for the ArcGIS Runtime SDK: CoreArrayList.wrap under its obfuscated name.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;

import java.util.List;

public class I {

  @SuppressWarnings("rawtypes")
  public static List a(CoreArray coreArray) {
    return CoreArrayList.wrap(coreArray);
  }
}
