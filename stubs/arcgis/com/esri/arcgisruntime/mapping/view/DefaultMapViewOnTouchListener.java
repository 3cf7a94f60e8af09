// Stand-in for the ArcGIS Runtime SDK: the map view's touch listener, which turns touches into gestures (single tap).
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DefaultMapViewOnTouchListener implements View.OnTouchListener {

  protected final MapView mMapView;
  private final GestureDetector mGestureDetector;

  public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
    mMapView = mapView;
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        return DefaultMapViewOnTouchListener.this.onSingleTapConfirmed(e);
      }
    });
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Handles only single taps, unlike the SDK class, which also pans, zooms and rotates the map.
    return mGestureDetector.onTouchEvent(event);
  }

  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }
}
