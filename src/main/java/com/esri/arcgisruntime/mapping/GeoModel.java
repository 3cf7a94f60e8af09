package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.BasemapChangedCallback;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableHelper;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.Wrappers;
import com.esri.arcgisruntime.internal.util.CoreVectorList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * Base class for models that hold a basemap, operational layers, tables and bookmarks.
 * <p>
 *  包含底图、操作图层、表和书签的模型的基类。
 * 
 * */
public abstract class GeoModel implements Loadable {

    private final CoreGeoModel mCoreGeoModel;
    private final LoadableDelegate mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * The core object is stored first because the loadable delegate, the list wrappers and the
     * basemap callback all read it.
     */
    protected GeoModel(CoreGeoModel coreGeoModel) {
        mCoreGeoModel = coreGeoModel;

        // init other members
        mLoadableInner = new LoadableDelegate(this, mCoreGeoModel, request -> handleRequest(request));

        // These list wrappers are built once over the core collections and kept for the model's
        // lifetime. Their getters always return these same instances.
        mOperationalLayers = new LayerList(mCoreGeoModel.t());
        mTables = new CoreVectorList(mCoreGeoModel.v());
        mBookmarks = new BookmarkList(mCoreGeoModel.k());

        // Set core callbacks
        mCoreGeoModel.a(mCoreBasemapChangedCallbackListener);

        // The callback checks for LOADED, so a load that does not reach LOADED creates no child
        // wrappers.
        mLoadableInner.setOnLoaded(() ->
        {
            if (getLoadStatus() == LoadStatus.LOADED) {
                // initializes existing requestable objects
                initializeRequestableWrappers();
                initializeRequestableWrapperCollections();
            }
        });
    }

    private void handleRequest(CoreRequest request) {
        // Requests carry a portal context only when the item is a PortalItem; any other item, or
        // none, gives null. The item is read through getItem, so a core-created item is wrapped here.
        Item item = getItem();
        RequestContext requestContext = RequestableHelper.createContext(request, item instanceof PortalItem ? (PortalItem) item : null);
        mRequestHandler.process(request, requestContext);
    }

    /**
     * Performs initialization for requestable objects.
     * <p>
     *  执行对可请求对象的初始化。
     * 
     */
    protected final void initializeRequestableWrappers() {
        // A basemap already cached by getBasemap or setBasemap is kept, not replaced.
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.j());
        }
        initializeChildRequestableWrappers();
    }

    /**
     * Performs initialization for children requestable objects in Collections.
     * <p>
     * 执行集合中子可请求对象的初始化。
     * 
     */
    protected final void initializeRequestableWrapperCollections() {
        // Relies on initializeRequestableWrappers having run first to fill mBasemap.
        mBasemap.initializeRequestableWrapperCollections();
        mOperationalLayers.initializeRequestableWrapperCollections();
        // accesses each table so that its wrapper exists
        for (int i = 0; i < mTables.size(); i++) {
            // get is called only so that each table's wrapper is created; the result is discarded.
            mTables.get(i);
        }
        initializeChildRequestableWrapperCollections();
    }

    protected abstract void initializeChildRequestableWrappers();

    protected abstract void initializeChildRequestableWrapperCollections();

    /**
     * Called from the core basemap-changed callback with a newly wrapped basemap.
     */
    protected abstract void invokeBasemapChangedListener(Basemap baseMap);

    public static GeoModel createFromInternal(CoreGeoModel coreGeoModel) {
        return Wrappers.wrap(coreGeoModel);
    }

    /**
     * Adds a listener that will be called when loading has stopped. This is fired if the GeoModel loaded successfully
     * or if there was a failure.
     * <p>
     * 添加加载停止时将被调用的侦听器。如果GeoModel加载成功或出现故障，则触发此操作。
     * 
     */
    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    /**
     * Adds a listener that will be called when the loading status changes.
     * <p>
     * 添加加载状态更改时将被调用的侦听器。
     * 
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Cancels loading of the GeoModel if it is in progress.
     * <p>
     * 取消正在进行的GeoModel加载。
     * 
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Gets the {@link Basemap} associated with this GeoModel.
     * <p>
     * 获取与此GeoModel关联的{@link Basemap}。
     * 
     */
    public Basemap getBasemap() {
        // Wrapped on first read. setBasemap replaces this cache together with the core value.
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.j());
        }
        return mBasemap;
    }

    private Basemap mBasemap;

    /**
     * Gets the list of bookmarks associated with this GeoModel.
     * <p>
     *  获取与此GeoModel关联的书签列表。
     * 
     */
    public BookmarkList getBookmarks() {
        return mBookmarks;
    }

    private final BookmarkList mBookmarks;

    private GeoModelFloorDefinition mFloorDefinition;

    /**
     * Gets the floor definition associated with this GeoModel.
     * <p>
     * 获取与此GeoModel关联的楼层定义。
     * 
     */
    public GeoModelFloorDefinition getFloorDefinition() {
        if (mFloorDefinition == null) {
            // Wrapped on first read. setFloorDefinition replaces this cache and also drops the
            // floor manager.
            mFloorDefinition = GeoModelFloorDefinition.createFromInternal(mCoreGeoModel.l());
        }
        return mFloorDefinition;
    }

    private FloorManager mFloorManager;

    /**
     * The floor manager can be used to load information necessary to visualize an indoor map, with its floor model
     * specified by this GeoModel's {@link GeoModelFloorDefinition}.
     * <p>
     *  楼层管理器可用于加载指定其楼层模型的室内地图所需的信息，其楼层模型由此GeoModel的{@link GeoModelFloorDefinition}指定。
     * 
     */
    public FloorManager getFloorManager() {
        if (mFloorManager == null) {
            // Rebuilt after setFloorDefinition clears it, so the manager matches the current
            // definition. If the core returns null, the core is asked again on the next call.
            mFloorManager = FloorManager.createFromInternal(mCoreGeoModel.m());
        }

        return mFloorManager;
    }

    private GeotriggersInfo mGeotriggersInfo;

    /**
     * Gets the geotriggers info associated with this GeoModel.
     * <p>
     *  获取与此GeoModel关联的geotrigger信息。
     * 
     */
    public GeotriggersInfo getGeotriggersInfo() {
        if (mGeotriggersInfo == null) {
            mGeotriggersInfo = GeotriggersInfo.createFromInternal(mCoreGeoModel.n());
        }
        return mGeotriggersInfo;
    }

    private Viewpoint mInitialViewpoint;

    /**
     * Gets the initial {@link Viewpoint} of this GeoModel.
     * <p>
     * 获取此GeoModel的初始{@link Viewpoint}。
     * 
     */
    public Viewpoint getInitialViewpoint() {
        if (mInitialViewpoint == null) {
            // Cached on first read. setInitialViewpoint replaces this cache and the core value
            // together.
            mInitialViewpoint = Viewpoint.createFromInternal(mCoreGeoModel.p());
        }
        return mInitialViewpoint;
    }

    public void setInitialViewpoint(Viewpoint initialViewpoint) {
        Preconditions.requireNonNull(initialViewpoint, "initialViewpoint");

        // The caller's object is cached, so the getter returns that same instance.
        this.mInitialViewpoint = initialViewpoint;
        mCoreGeoModel.a(initialViewpoint == null? null : initialViewpoint.getInternal());
    }

    public CoreGeoModel getInternal() {
        return mCoreGeoModel;
    }

    private Item mItem;

    /**
     * Gets the {@link Item} associated with this GeoModel.
     * <p>
     * 获取与此GeoModel关联的{@link Item}。
     * 
     */
    public Item getItem() {
        if (mItem == null) {
            // Wrappers chooses the concrete Item type. Once cached, handleRequest can see it.
            mItem = Wrappers.wrap(mCoreGeoModel.q());
        }
        return mItem;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Gets the load settings of the GeoModel.
     * <p>
     * 获取GeoModel的加载设置。
     * 
     */
    public LoadSettings getLoadSettings() {
        if (mLoadSettings == null) {
            mLoadSettings = LoadSettings.createFromInternal(mCoreGeoModel.r());
        }
        return mLoadSettings;
    }

    /**
     * Gets a value that indicates whether this GeoModel is loaded, loading or failed to load.
     * <p>
     * 获取指示此GeoModel是否已加载、正在加载或加载失败的值。
     * 
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    private final LayerList mOperationalLayers;

    /**
     * Gets the list of operational layers associated with this GeoModel.
     * <p>
     * 获取与此GeoModel关联的操作图层列表。
     * 
     */
    public LayerList getOperationalLayers() {
        return mOperationalLayers;
    }

    private SpatialReference mSpatialReference;

    /**
     * Gets the spatial reference associated with this GeoModel.
     * <p>
     *  获取与此GeoModel关联的空间参考。
     * 
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference.createFromInternal(mCoreGeoModel.u());
        }
        return mSpatialReference;
    }

    private final List<FeatureTable> mTables;

    /**
     * Gets the list of tables that belong to this GeoModel.
     * <p>
     * 获取属于此GeoModel的表列表。
     * 
     */
    public List<FeatureTable> getTables() {
        return mTables;
    }

    /**
     * Gets the list of transportation network datasets that belong to this GeoModel.
     * <p>
     *  获取属于此GeoModel的传输网络数据集列表。
     * 
     */
    public List<TransportationNetworkDataset> getTransportationNetworks() {
        // No cache: each call wraps the core array anew.
        return CoreArrayList.wrap(mCoreGeoModel.w());
    }

    /**
     * Gets the version string associated with this GeoModel.
     * <p>
     * 获取与此GeoModel关联的版本字符串。
     * 
     */
    public String getVersion() {
        return mCoreGeoModel.x();
    }

    /**
     * Loads the GeoModel asynchronously. If the GeoModel is already loaded this method performs no operation.
     * <p>
     * 异步加载GeoModel。如果GeoModel已加载，则此方法不执行任何操作。
     * 
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes the listener if applied.
     * <p>
     *  如果应用则删除侦听器。
     * 
     * @return
     *         true if the listener was removed; false otherwise
     * 
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    /**
     * Removes the specified listener if applied.
     * <p>
     * 如果应用，删除指定的侦听器。
     * 
     * @return
     * 
     * true if the listener was removed; false otherwise
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Attempts to load the GeoModel asynchronously again after a previous attempt failed.
     * <p>
     * 在上一次加载失败后，尝试再次异步加载GeoModel。
     * 
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the basemap for a GeoModel.
     * <p>
     * 设置GeoModel的底图。
     * 
     * @param basemap
     *              The basemap to set.
     */
    public void setBasemap(Basemap basemap) {
        // The cache and the core are set together; null clears both.
        this.mBasemap = basemap;
        mCoreGeoModel.a(basemap == null ? null : basemap.getInternal());
    }

    /**
     * Sets the floor definition for the GeoModel.
     * <p>
     *  设置GeoModel的楼层定义。
     * 
     * @param floorDefinition
     *                        floor definition associated with the GeoModel.
     */
    public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
        // The floor manager belongs to the old definition, so it is dropped and fetched again on
        // the next getFloorManager.
        mFloorManager = null;
        this.mFloorDefinition = floorDefinition;
        mCoreGeoModel.a(floorDefinition != null ? floorDefinition.getInternal() : null);
    }

    /**
     * Sets the item for the GeoModel.
     * <p>
     * 设置GeoModel的项目。
     * 
     * @param item
     *            item for the GeoModel
     * 
     */
    public void setItem(Item item) {
        this.mItem = item;
        mCoreGeoModel.a(item == null ? null : item.getInternal());
    }

    private LoadSettings mLoadSettings;

    /**
     * Sets the load settings for the GeoModel.
     * <p>
     * 设置GeoModel的加载设置。
     * 
     * @param loadSettings
     *                     LoadSettings
     */
    public void setLoadSettings(LoadSettings loadSettings) {
        // Load settings may not be null.
        Preconditions.requireNonNull(loadSettings, "loadSettings");

        this.mLoadSettings = loadSettings;
        mCoreGeoModel.a(loadSettings.getInternal());
    }

    /**
     * Forwards basemap changes from the core object to {@link #invokeBasemapChangedListener(Basemap)}.
     * <p>
     *  将底图改变转发到{@link #invokeBasemapChangedListener(Basemap)}。
     * 
     */
    private final BasemapChangedCallback mCoreBasemapChangedCallbackListener = new BasemapChangedCallback()
    {
        // Updates the cached mBasemap field and forwards the change.
        @Override public void onBasemapChanged(CoreBasemap basemap)
        {
            Basemap basemap1 = Basemap.createFromInternal(basemap);
            mBasemap = basemap1;
            invokeBasemapChangedListener(basemap1);
        }
    };
}
