// Stand-in for the ArcGIS Runtime SDK: holds a listener for a ListenerRunner.
package com.esri.arcgisruntime.internal.security;

public class ListenerRunnerImpl<T> implements ListenerRunner {

  private final T mListener;

  public ListenerRunnerImpl(T listener) {
    mListener = listener;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <L> L getListener() {
    return (L) mListener;
  }
}
