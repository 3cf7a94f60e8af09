// Stand-in for the ArcGIS Runtime SDK: the loading state of a loadable object; loading completes at once.
package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LoadableDelegate implements Loadable {

  private final List<Runnable> mDoneLoadingListeners = new ArrayList<>();
  private Runnable mOnLoaded;
  // null until loaded
  private LoadStatus mLoadStatus;

  /** Nothing is fetched, so the core object and the request handler are not kept. */
  public LoadableDelegate(Loadable owner, Object coreObject, Consumer<CoreRequest> requestHandler) {
  }

  public void setOnLoaded(Runnable onLoaded) {
    mOnLoaded = onLoaded;
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    if (mLoadStatus == LoadStatus.LOADED) {
      listener.run();
    } else {
      mDoneLoadingListeners.add(listener);
    }
  }

  /** The listener type has no callback, so the stand-in keeps no such listeners. */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
  }

  @Override
  public void cancelLoad() {
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return null;
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadStatus;
  }

  /** Nothing is fetched: the object is loaded at once, then the done-loading listeners run. */
  @Override
  public void loadAsync() {
    if (mLoadStatus == LoadStatus.LOADED) {
      return;
    }
    mLoadStatus = LoadStatus.LOADED;
    if (mOnLoaded != null) {
      mOnLoaded.run();
    }
    List<Runnable> listeners = new ArrayList<>(mDoneLoadingListeners);
    mDoneLoadingListeners.clear();
    for (Runnable listener : listeners) {
      listener.run();
    }
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mDoneLoadingListeners.remove(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return false;
  }

  @Override
  public void retryLoadAsync() {
    loadAsync();
  }
}
