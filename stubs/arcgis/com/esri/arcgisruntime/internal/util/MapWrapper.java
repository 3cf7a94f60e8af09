// Stand-in for the ArcGIS Runtime SDK: a java.util.Map over a core dictionary (the CoreDictionaryMap under another name).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

@SuppressWarnings("rawtypes")
public class MapWrapper extends CoreDictionaryMap {

  public MapWrapper(CoreDictionary coreDictionary) {
    super(coreDictionary);
  }
}
