// Stand-in for the ArcGIS Runtime SDK: the list of a map's operational layers.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.Layer;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class LayerList extends AbstractList<Layer> {

  private final CoreVector mCoreVector;
  private final List<Layer> mLayers = new ArrayList<>();

  LayerList(CoreVector coreVector) {
    mCoreVector = coreVector;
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
  public Layer set(int index, Layer layer) {
    return mLayers.set(index, layer);
  }

  @Override
  public Layer remove(int index) {
    return mLayers.remove(index);
  }

  void initializeRequestableWrapperCollections() {
  }
}
