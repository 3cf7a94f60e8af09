// Stand-in for the ArcGIS Runtime SDK: the display of the device location on a map view; it keeps the symbols and pan mode the app sets, and shows nothing.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;
import com.esri.arcgisruntime.symbology.Symbol;

public class LocationDisplay {

  public enum AutoPanMode {
    RECENTER,
    NAVIGATION
  }

  private Symbol mDefaultSymbol;
  private Symbol mCourseSymbol;
  private AutoPanMode mAutoPanMode;

  LocationDisplay() {
  }

  public Symbol getDefaultSymbol() {
    return mDefaultSymbol;
  }

  public void setDefaultSymbol(Symbol symbol) {
    mDefaultSymbol = symbol;
  }

  public Symbol getCourseSymbol() {
    return mCourseSymbol;
  }

  public void setCourseSymbol(Symbol symbol) {
    mCourseSymbol = symbol;
  }

  public AutoPanMode getAutoPanMode() {
    return mAutoPanMode;
  }

  public void setAutoPanMode(AutoPanMode autoPanMode) {
    mAutoPanMode = autoPanMode;
  }

  public void setNavigationPointHeightFactor(float factor) {
  }

  public ListenableFuture<Void> startAsync() {
    return ListenableCallableTask.runNow(() -> null);
  }

  public void stop() {
  }
}
