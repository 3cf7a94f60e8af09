// Stand-in for the ArcGIS Runtime SDK: the executor the SDK runs background work on, one daemon thread in order.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {

  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "arcgis-background");
    thread.setDaemon(true);
    return thread;
  });

  private ExecutorProvider() {
  }

  public static Executor getExecutor() {
    return EXECUTOR;
  }
}
