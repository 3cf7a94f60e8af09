// Stand-in for the ArcGIS Runtime SDK: the core callback told of layer view state changes.
package com.esri.arcgisruntime.internal.jni;

public interface CoreLayerViewStateChangedCallbackListener {
  void onLayerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState);
}
