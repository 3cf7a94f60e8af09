// Stand-in for the ArcGIS Runtime SDK: the executor the SDK runs background work on; called members only, with empty results.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.Executor;

public class ExecutorProvider {
  public static Executor getExecutor() { return null; }
}
