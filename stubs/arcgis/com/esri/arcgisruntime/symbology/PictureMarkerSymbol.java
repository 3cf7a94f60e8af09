// Stand-in for the ArcGIS Runtime SDK: a marker symbol made from a picture, with its offsets; it draws nothing, so it keeps no picture.
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;

public class PictureMarkerSymbol extends Symbol {

  private float mLeaderOffsetY;
  private float mOffsetY;

  private PictureMarkerSymbol() {
  }

  public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable image) {
    return ListenableCallableTask.runNow(PictureMarkerSymbol::new);
  }

  public float getLeaderOffsetY() {
    return mLeaderOffsetY;
  }

  public void setLeaderOffsetY(float leaderOffsetY) {
    mLeaderOffsetY = leaderOffsetY;
  }

  public float getOffsetY() {
    return mOffsetY;
  }

  public void setOffsetY(float offsetY) {
    mOffsetY = offsetY;
  }
}
