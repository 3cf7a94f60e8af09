// Stand-in for the ArcGIS Runtime SDK: the list of a map's operational layers, over the map's core vector (through the first commit's ListenableCoreVectorList).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableCoreVectorList;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;

public class LayerList extends AbstractList<Layer> implements ListenableList<Layer> {

  private final ListenableCoreVectorList<Layer> mLayers;

  @SuppressWarnings("unchecked")
  LayerList(CoreVector coreVector) {
    mLayers = new ListenableCoreVectorList(this, coreVector);
  }

  @Override
  public Layer get(int index) {
    return mLayers.get(index);
  }

  @Override
  public int size() {
    return mLayers.size();
  }

  @Override
  public void add(int index, Layer layer) {
    mLayers.add(index, layer);
  }

  @Override
  public Layer remove(int index) {
    return mLayers.remove(index);
  }

  @Override
  public void addListChangedListener(ListChangedListener<Layer> listener) {
    mLayers.addListChangedListener(listener);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<Layer> listener) {
    return mLayers.removeListChangedListener(listener);
  }

  void initializeRequestableWrapperCollections() {
  }
}
