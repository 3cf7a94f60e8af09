// Stand-in for the ArcGIS Runtime SDK: the WrapperCache under its obfuscated name (a(wrapper, core) registers, a(core) gets).
package com.esri.arcgisruntime.internal.concurrent;

public class j {

  public interface a {
    Object a(Object coreObject);
  }

  private final WrapperCache mWrapperCache;

  public j(a callback) {
    mWrapperCache = new WrapperCache(callback::a);
  }

  public void a(Object wrapper, Object coreObject) {
    mWrapperCache.register(wrapper, coreObject);
  }

  public Object a(Object coreObject) {
    return mWrapperCache.get(coreObject);
  }
}
