package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.internal.util.v;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * Wrapper around a CoreSubtypeFeatureLayer. A wrapper is registered in WRAPPER_CACHE by the public
 * constructors, and wrappers built by WRAPPER_CALLBACK are not registered by the constructor.
 */
public final class SubtypeFeatureLayer extends FeatureLayer {

  private static final j.a WRAPPER_CALLBACK = new j.a() {
    @Override
    public Object a(Object coreObject) {
      // Passes false, so this path skips the constructor's own WRAPPER_CACHE.a(this, layer) call;
      // only the public constructors pass true.
      return new SubtypeFeatureLayer((CoreSubtypeFeatureLayer) coreObject, false);
    }
  };
  private static final j WRAPPER_CACHE = new j(WRAPPER_CALLBACK);

  private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;
  // list of subtype sublayers, created on first access
  private List<SubtypeSublayer> mSubtypeSublayers;

  /**
   * Creates a new sub type feature layer from the specified feature table.
   *
   * @param featureTable to create the layer from
   */
  public SubtypeFeatureLayer(ArcGISFeatureTable featureTable) {
    // The core layer is built in a static helper because Java allows no statement before
    // this(...). The helper's checks run before the table is dereferenced.
    this(createCoreLayerFromTable(featureTable), true);
  }

  /**
   * Creates a new sub type feature layer from the specified portal item and layer ID.
   *
   * @param portalItem for the feature layer
   * @param layerId for the feature layer in the portal item
   */
  public SubtypeFeatureLayer(Item portalItem, long layerId) {
    this(createCoreLayerFromItem(portalItem, layerId), true);
    // Assigned after the delegated constructor returns, because this(...) must come first. The
    // wrapper therefore keeps the caller's Item.
    this.mItem = portalItem;
  }

  /**
   * Create core layer from portal item.
   *
   * @param item to create core layer from
   * @param layerId of the layer in the item
   * @return new core subtype feature layer
   */
  private static CoreSubtypeFeatureLayer createCoreLayerFromItem(Item item, long layerId) {
    // Runs before item.getInternal(), which would otherwise be the first use of a null item.
    f.b(item, "item");
    return new CoreSubtypeFeatureLayer(item.getInternal(), layerId);
  }

  /**
   * Creates the core sub type layer from the feature table.
   *
   * @param featureTable to create the layer from
   * @return new core subtype feature layer
   */
  private static CoreSubtypeFeatureLayer createCoreLayerFromTable(ArcGISFeatureTable featureTable) {
    f.b(featureTable, "featureTable");
    return new CoreSubtypeFeatureLayer(featureTable.getInternal());
  }

  /**
   * Creates a wrapper for the given core instance.
   *
   * @param coreObject to wrap
   * @return new subtype feature layer wrapper for the instance
   */
  public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer coreObject) {
    // A null core object gives null, not a wrapper.
    return (coreObject != null)
        ? (SubtypeFeatureLayer) WRAPPER_CACHE.a(coreObject)
        : null;
  }

  /**
   * Creates a sub type feature layer.
   *
   * @param layer to wrap
   * @param addToCache to indicate whether the wrapper should be put in the cache
   */
  private SubtypeFeatureLayer(CoreSubtypeFeatureLayer layer, boolean addToCache) {
    super(layer, null, false);
    // Assigned only after super returns, so this field is still null while the FeatureLayer
    // constructor runs. getInternal() returns it.
    mCoreSubtypeFeatureLayer = layer;
    if (addToCache) {
      WRAPPER_CACHE.a(this, layer);
    }
  }

  /**
   * Returns the feature subtype sub layer with the specified code. If there is no feature subtype
   * sub layer with the specified code, null is returned.
   *
   * @param code to get the sub type for
   * @return the sub type sub layer with the given code
   */
  public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
    // When the core lookup finds no sublayer, createFromInternal gets null and returns null, which
    // is how an unknown code reaches the caller.
    f.b(code, "code");
    return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer
        .a(i.a(code)));
  }

  /**
   * Returns the feature subtype sublayer with the specified name. If there is no feature subtype
   * sub layer with the specified name, null is returned.
   *
   * @param name for which to get the sub type
   * @return the sub type with the given name
   */
  public SubtypeSublayer getSublayerWithSubtypeName(String name) {
    f.a(name, "name");
    return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer
        .f(name));
  }

  /**
   * Gets the feature subtype sublayers of the sub type feature layer.
   *
   * @return a list of feature subtype sublayers of the sub type feature layer
   */
  public List<SubtypeSublayer> getSubtypeSublayers() {
    // Built once and then reused. The check is not synchronized, so two threads on the first call
    // may each build a list.
    if (mSubtypeSublayers == null) {
      mSubtypeSublayers =
          new v(mCoreSubtypeFeatureLayer.a0());
    }
    return mSubtypeSublayers;
  }

  /**
   * Narrows the return type to the subtype core class.
   */
  @Override
  public CoreSubtypeFeatureLayer getInternal() {
    return mCoreSubtypeFeatureLayer;
  }
}
