// Stand-in for the ArcGIS Runtime SDK: one public wrapper per core object, made by a callback on first use.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.Map;
import java.util.WeakHashMap;

public class WrapperCache {

  public interface Callback {
    Object create(Object coreObject);
  }

  private final Callback mCallback;
  private final Map<Object, Object> mWrappers = new WeakHashMap<>();

  public WrapperCache(Callback callback) {
    mCallback = callback;
  }

  public synchronized void register(Object wrapper, Object coreObject) {
    mWrappers.put(coreObject, wrapper);
  }

  public synchronized Object get(Object coreObject) {
    Object wrapper = mWrappers.get(coreObject);
    if (wrapper == null) {
      wrapper = mCallback.create(coreObject);
      mWrappers.put(coreObject, wrapper);
    }
    return wrapper;
  }
}
