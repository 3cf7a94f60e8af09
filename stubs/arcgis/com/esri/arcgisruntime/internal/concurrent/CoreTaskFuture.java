// Stand-in for the ArcGIS Runtime SDK: a future over a core task, converting the task's result element.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CoreTaskFuture<T> extends ListenableCallableTask<T> {

  public CoreTaskFuture(CoreTask coreTask) {
    super(() -> null);
    mCoreTask = coreTask;
  }

  private final CoreTask mCoreTask;

  protected abstract T convertResult(CoreElement element);

  // the result is converted when first asked for
  private void complete() {
    if (!isDone()) {
      try {
        set(convertResult(mCoreTask == null ? null : mCoreTask.getResult()));
      } catch (RuntimeException e) {
        setException(e);
      }
    }
  }

  @Override
  public T get() throws InterruptedException, ExecutionException {
    complete();
    return super.get();
  }

  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    complete();
    return super.get(timeout, unit);
  }

  @Override
  public void addDoneListener(Runnable listener) {
    complete();
    super.addDoneListener(listener);
  }
}
