package com.esri.arcgisruntime.internal.util;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadUtils;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

/**
 * A listener wrapper that, when created on the main thread, uses a Handler to dispatch events on the main thread.
 */
public class HandlerListChangedListener extends BaseListChangedListener {

  private Handler mHandler;

  public HandlerListChangedListener(ListChangedListener listener) {
    super(listener);
    // new Handler() binds to the creating thread's Looper, so it is made only on the main thread.
    // Otherwise events are delivered on whichever thread dispatches them.
    if (ThreadUtils.isMainThread()) {
      mHandler = new Handler();
    }
  }

  @Override
  public void dispatchEvent(final ListChangedEvent event) {
    // On the main thread the listener is called directly, so the event is not deferred to a later
    // message.
    if (mHandler == null || ThreadUtils.isMainThread()) {
      // Notify the listener on whatever thread we are on.
      listener.listChanged(event);
    } else {
      // Notify on the main thread.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          listener.listChanged(event);
        }
      });
    }
  }
}
