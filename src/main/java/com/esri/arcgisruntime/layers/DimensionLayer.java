package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.b;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A dimension layer stores size measurement for a map or scene.
 */
public final class DimensionLayer extends Layer implements RemoteResource {

  /**
   * This is fixed for the life of the wrapper. Every getter and setter forwards to it, except the
   * ones for credential and request configuration.
   */
  private final CoreDimensionLayer mCoreDimensionLayer;
  private ArcGISFeatureTable mArcGISFeatureTable;
  /**
   * The credential and request configuration are kept only on this object, never on the core
   * layer. onRequestRequired hands this object along with each core request.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * The callback given to WRAPPER_CACHE. It builds the wrapper with cacheInternal false, so the
   * constructor does not pass that wrapper to WRAPPER_CACHE a second time.
   */
  private static final j.a WRAPPER_CALLBACK = internal -> DimensionLayer.wrapLayer((CoreDimensionLayer) internal);
  private static final j WRAPPER_CACHE = new j(WRAPPER_CALLBACK);

  /**
   * A null featureTable or item means the value is taken from the core layer. Non-null values let
   * the caller's own instances be kept as they are.
   */
  private DimensionLayer(CoreDimensionLayer internal, ArcGISFeatureTable featureTable, PortalItem item, boolean cacheInternal) {
    super(internal);
    mCoreDimensionLayer = internal;

    // This can still be null here. getFeatureTable fetches it again on each call for as long as it
    // stays null.
    if (featureTable == null) {
      mArcGISFeatureTable = (ArcGISFeatureTable) com.esri.arcgisruntime.internal.util.j.a(internal.H());
    } else {
      mArcGISFeatureTable = featureTable;
    }

    // mItem is inherited from Layer. On the portal-item path the caller's PortalItem is kept
    // instead of one obtained from the core layer.
    if (item == null) {
      mItem = com.esri.arcgisruntime.internal.util.j.a(internal.y());
    } else {
      mItem = item;
    }

    // Only the public constructors pass true, and each of them has just created a new core layer.
    // wrapLayer passes false.
    if (cacheInternal) {
      WRAPPER_CACHE.a(this, internal);
    }
  }

  /**
   * This is a static helper so work on the argument can happen inside the this(...) call, because
   * Java allows no statement before it.
   */
  private static CoreDimensionLayer createCoreFromTable(ArcGISFeatureTable featureTable) {
    f.b(featureTable, "featureTable");
    return new CoreDimensionLayer(featureTable.getInternal());
  }

  /**
   * Creates a DimensionLayer based on a feature table.
   *
   * @param featureTable a feature table for DimensionLayer creation.
   */
  public DimensionLayer(ArcGISFeatureTable featureTable) {
    // featureTable is passed twice: once to build the core layer, and once so getFeatureTable
    // returns this same instance.
    this(createCoreFromTable(featureTable), featureTable, null, true);
  }

  /**
   * This accepts any Item, but the only caller passes a PortalItem.
   */
  private static CoreDimensionLayer createCoreFromItem(Item featureTableOwnerItem, long layerId) {
    f.b(featureTableOwnerItem, "item");
    return new CoreDimensionLayer(featureTableOwnerItem.getInternal(), layerId);
  }

  /**
   * Creates a DimensionLayer based on a dimension layer portal item and layer id.
   *
   * @param portalItem a portal item containing a dimension layer
   * @param layerId id of the dimension layer in the portal item to use
   */
  public DimensionLayer(PortalItem portalItem, long layerId) {
    // layerId picks which layer of the portal item the core layer uses. The item itself is kept as
    // this layer's item.
    this(createCoreFromItem(portalItem, layerId), null, portalItem, true);
  }

  private static CoreDimensionLayer createCoreFromUri(String uri) {
    f.a(uri, "uri");
    return new CoreDimensionLayer(uri);
  }

  /**
   * Creates a DimensionLayer based on a dimension layer item uri.
   *
   * @param uri a URL to a Dimension Layer
   */
  public DimensionLayer(String uri) {
    // On this path both the feature table and the item are taken from the core layer.
    this(createCoreFromUri(uri), null, null, true);
  }

  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // The request is handed to mRequestHandler together with this layer, which holds the
    // credential and request configuration set below.
    mRequestHandler.a(coreRequest, this);
  }

  /**
   * Reached only through WRAPPER_CALLBACK. The table and item come from the core layer, and the
   * wrapper is not registered again.
   */
  private static DimensionLayer wrapLayer(CoreDimensionLayer internal) {
    return new DimensionLayer(internal, null, null, false);
  }

  /**
   * Creates a DimensionLayer from an internal one.
   *
   * @param internal an internal DimensionLayer
   */
  public static DimensionLayer createFromInternal(CoreDimensionLayer internal) {
    // A null core layer gives null. Otherwise the wrapper is looked up through WRAPPER_CACHE,
    // whose callback is WRAPPER_CALLBACK.
    if (internal == null) {
      return null;
    }
    return (DimensionLayer) WRAPPER_CACHE.a(internal);
  }

  /**
   * Clears the selection for selected features.
   */
  public void clearSelection() {
    mCoreDimensionLayer.E();
  }

  /**
   * Creates a copy of this Layer with new peer.
   *
   * @return a copy.
   */
  public DimensionLayer copy(){
    // The copy is built from a cloned core layer through createFromInternal. This method does not
    // carry this layer's credential or request configuration over to it.
    return createFromInternal((CoreDimensionLayer) mCoreDimensionLayer.clone());
  }

  /**
   * Defines the weight the label gives to the dimension.
   */
  public LabelBarrierWeight getBarrierWeight() {
    return com.esri.arcgisruntime.internal.util.j.a(mCoreDimensionLayer.F());
  }

  /**
   * A credential used for user authentication on requests with the service.
   *
   * @return a Credential
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the definition expression used to filter the features of the dimension layer.
   */
  public String getDefinitionExpression() {
    return mCoreDimensionLayer.G();
  }

  /**
   * The feature table contained in the dimension layer.
   */
  public ArcGISFeatureTable getFeatureTable() {
    // The table is fetched lazily and stored. While the result is null it is fetched again on the
    // next call.
    if (mArcGISFeatureTable == null) {
      mArcGISFeatureTable = (ArcGISFeatureTable) com.esri.arcgisruntime.internal.util.j.a(mCoreDimensionLayer.H());
    }
    return mArcGISFeatureTable;
  }

  /**
   * Returns the layer id of the dimension layer.
   */
  public long getLayerId() {
    return mCoreDimensionLayer.I();
  }

  /**
   * The reference scale of the dimension layer.
   */
  public double getReferenceScale() {
    return mCoreDimensionLayer.J();
  }

  /**
   * Gets the request configuration to be used for requests made to the URI.
   *
   * @return the RequestConfiguration object
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the selected features.
   *
   * @return a {@link ListenableFuture} for a {@link FeatureQueryResult}
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {

    // The future's result is the converted core element cast to FeatureQueryResult. Any other
    // element type would throw ClassCastException.
    return new b<FeatureQueryResult>(mCoreDimensionLayer.K()) {

      @Override
      protected FeatureQueryResult a(CoreElement coreElement) {

        return (FeatureQueryResult) i.a(coreElement);
      }
    };
  }

  /**
   * URI to a Dimension Layer.
   */
  @Override
  public String getUri() {
    return mCoreDimensionLayer.L();
  }

  /**
   * Resets features that are not visible back to visible.
   */
  public void resetFeaturesVisible() {
    mCoreDimensionLayer.M();
  }

  /**
   * Select a feature.
   *
   * @param feature to select.
   */
  public void selectFeature(Feature feature) {
    f.b(feature, "feature");

    mCoreDimensionLayer.a(feature.getInternal());
  }

  /**
   * Select the provided features.
   *
   * @param features to be selected.
   */
  public void selectFeatures(Iterable<Feature> features) {
    f.b(features, "features");

    mCoreDimensionLayer.a(i.b(features, Feature.class));
  }

  /**
   * Selects the features returned from the query with the selection mode provided.
   *
   * @param queryParameters to be used for query.
   * @param selectionMode   to be used when selecting the features.
   * @return a future, which when run, returns a FeatureQueryResult of the selected features.
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters queryParameters, FeatureLayer.SelectionMode selectionMode) {
    f.b(queryParameters, "parameters");
    f.b(selectionMode, "mode");

    // The query parameters and the selection mode go to the core layer in one call. Its result
    // backs the returned future.
    return new b<FeatureQueryResult>(mCoreDimensionLayer.a(queryParameters.getInternal(),
        com.esri.arcgisruntime.internal.util.j.a(selectionMode))) {

      @Override
      protected FeatureQueryResult a(CoreElement coreElement) {

        return (FeatureQueryResult) i.a(coreElement);
      }
    };
  }

  /**
   * Defines the weight the label gives to the dimension.
   */
  public void setBarrierWeight(LabelBarrierWeight barrierWeight) {
    f.b(barrierWeight, "barrierWeight");

    mCoreDimensionLayer.a(com.esri.arcgisruntime.internal.util.j.a(barrierWeight));
  }

  /**
   * A credential used for user authentication on requests with the service.
   *
   * @param credential The credential for the layer
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the definition expression used to filter the features of the dimension layer.
   *
   * @param definitionExpression A where clause, or an empty string, to return all
   *                             features.
   */
  public void setDefinitionExpression(String definitionExpression) {
    f.b(definitionExpression, "definitionExpression");

    mCoreDimensionLayer.e(definitionExpression);
  }

  /**
   * Turns on or off a feature's visibility.
   *
   * @param feature to change visibility.
   * @param visible whether the feature should be visible.
   */
  public void setFeatureVisible(Feature feature, boolean visible) {
    f.b(feature, "feature");

    mCoreDimensionLayer.a(feature.getInternal(), visible);
  }

  /**
   * Turns on or off a features' visibility.
   *
   * @param features to change visibility.
   * @param visible  whether the features should be visible.
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
    f.b(features, "features");

    mCoreDimensionLayer.a(i.b(features, Feature.class), visible);
  }

  /**
   * Sets the request configuration to be used for requests made to the URI.
   *
   * @param requestConfiguration the RequestConfiguration object
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Unselect a feature.
   *
   * @param feature to unselect.
   */
  public void unselectFeature(Feature feature) {
    f.b(feature, "feature");

    mCoreDimensionLayer.b(feature.getInternal());
  }

  /**
   * Unselects features.
   *
   * @param features to unselect.
   */
  public void unselectFeatures(Iterable<Feature> features) {
    f.b(features, "features");

    mCoreDimensionLayer.b(i.b(features, Feature.class));
  }

  @Override
  public CoreDimensionLayer getInternal() {
    return mCoreDimensionLayer;
  }
}
