// Stand-in for the ArcGIS Runtime SDK: a basemap, holding its base layers.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;
import java.util.List;

public class Basemap {

  // one wrapper per core basemap, as the floor classes keep theirs
  private static final WrapperCache WRAPPER_CACHE = new WrapperCache(coreObject -> new Basemap((CoreBasemap) coreObject));

  private final CoreBasemap mCoreBasemap;
  private final List<Layer> mBaseLayers = new ArrayList<>();

  private Basemap(CoreBasemap coreBasemap) {
    mCoreBasemap = coreBasemap;
  }

  public Basemap(Layer baseLayer) {
    this(new CoreBasemap());
    mBaseLayers.add(baseLayer);
    WRAPPER_CACHE.register(this, mCoreBasemap);
  }

  public static Basemap createFromInternal(CoreBasemap coreBasemap) {
    return coreBasemap == null ? null : (Basemap) WRAPPER_CACHE.get(coreBasemap);
  }

  public List<Layer> getBaseLayers() {
    return mBaseLayers;
  }

  public CoreBasemap getInternal() {
    return mCoreBasemap;
  }

  void initializeRequestableWrapperCollections() {
  }
}
