// Stand-in for the ArcGIS Runtime SDK: a FutureTask that runs its done listeners once it completes.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ListenableCallableTask<V> extends FutureTask<V> implements ListenableFuture<V> {

  private final List<Runnable> mDoneListeners = new ArrayList<>();

  public ListenableCallableTask(Callable<V> callable) {
    super(callable);
  }

  @Override
  public void addDoneListener(Runnable listener) {
    synchronized (mDoneListeners) {
      if (!isDone()) {
        mDoneListeners.add(listener);
        return;
      }
    }
    listener.run();
  }

  @Override
  protected void done() {
    List<Runnable> listeners;
    synchronized (mDoneListeners) {
      listeners = new ArrayList<>(mDoneListeners);
      mDoneListeners.clear();
    }
    for (Runnable listener : listeners) {
      listener.run();
    }
  }

  /** Runs the callable at once, on the calling thread, and returns this future. */
  public static <T> ListenableCallableTask<T> runNow(Callable<T> callable) {
    ListenableCallableTask<T> task = new ListenableCallableTask<>(callable);
    task.run();
    return task;
  }
}
