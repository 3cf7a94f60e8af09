// Stand-in for the ArcGIS Runtime SDK: a marker symbol made from a picture, with its offsets.
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;

public class PictureMarkerSymbol extends Symbol {

  private final BitmapDrawable mImage;
  private float mLeaderOffsetY;
  private float mOffsetY;

  private PictureMarkerSymbol(BitmapDrawable image) {
    mImage = image;
  }

  public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable image) {
    return ListenableCallableTask.runNow(() -> new PictureMarkerSymbol(image));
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
