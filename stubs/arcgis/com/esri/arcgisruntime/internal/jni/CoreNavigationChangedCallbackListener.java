// Stand-in for the ArcGIS Runtime SDK: the core callback told of navigation changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreNavigationChangedCallbackListener {
  void onNavigationChanged(boolean flag);
}
