// Stand-in for the ArcGIS Runtime SDK: a java.util.Map over a core dictionary (the CoreDictionaryMap under its obfuscated name).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

@SuppressWarnings("rawtypes")
public class m extends CoreDictionaryMap {

  public m(CoreDictionary coreDictionary) {
    super(coreDictionary);
  }
}
