// Stand-in for the ArcGIS Runtime SDK: the CoreTaskFuture under its obfuscated name, converting with a(CoreElement).
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

public abstract class b<T> extends CoreTaskFuture<T> {

  public b(CoreTask coreTask) {
    super(coreTask);
  }

  protected abstract T a(CoreElement element);

  @Override
  protected T convertResult(CoreElement element) {
    return a(element);
  }
}
