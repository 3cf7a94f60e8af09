// Stand-in for the ArcGIS Runtime SDK: a java.util.Map over a core dictionary.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class CoreDictionaryMap<K, V> extends AbstractMap<K, V> {

  private final Map<K, V> mEntries;

  @SuppressWarnings("unchecked")
  public CoreDictionaryMap(CoreDictionary coreDictionary) {
    mEntries = (Map<K, V>) (Map<?, ?>) coreDictionary.getEntries();
  }

  @Override
  public V put(K key, V value) {
    return mEntries.put(key, value);
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return mEntries.entrySet();
  }
}
