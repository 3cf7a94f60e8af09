// Stand-in for the ArcGIS Runtime SDK: the core callback told of attribution changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreAttributionChangedCallbackListener {
  void onAttributionChanged();
}
