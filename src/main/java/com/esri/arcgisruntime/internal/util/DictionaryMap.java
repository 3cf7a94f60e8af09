/*
 * Adapts a core dictionary as a String-to-Object map; put first passes each key through
 * ArgumentChecker.checkNotEmpty, then defers to the base map.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

public class DictionaryMap extends CoreDictionaryMap<String, Object>
{
  public DictionaryMap(CoreDictionary coreDictionary) {
    super(coreDictionary);
  }
  
  // Don't allow null keys
  @Override
  public Object put(String key, Object value)
  {
    ArgumentChecker.checkNotEmpty(key, "key");
    return super.put(key, value);
  }
}
