package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableHelper;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.Wrappers;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/**
 * Used to access all the information necessary to work with an indoor map.
 * <p>
 *  用于访问使用室内地图所需的所有信息。
 * 
 */
public final class FloorManager implements Loadable {

    private final CoreFloorManager mCoreFloorManager;
    private final LoadableDelegate mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Every construction in this class passes addToCache false, through createUncached.
     */
    private FloorManager(CoreFloorManager coreFloorManager, boolean addToCache) {
        mCoreFloorManager = coreFloorManager;

        // The delegate sends core requests to handleRequest, which always uses a null portal item.
        mLoadableInner = new LoadableDelegate(this, coreFloorManager, request -> handleRequest(request));

        if (addToCache) {
            WRAPPER_CACHE.register(this, coreFloorManager);
        }
    }

    private static FloorManager createUncached(CoreFloorManager coreFloorManager) {
        return new FloorManager(coreFloorManager, false);
    }

    private void handleRequest(CoreRequest request) {
        // no portal item is associated with floor manager requests
        RequestContext requestContext = RequestableHelper.createContext(request, null);
        mRequestHandler.process(request, requestContext);
    }

    private static final WrapperCache.Callback WRAPPER_CALLBACK = coreObject -> createUncached((CoreFloorManager) coreObject);
    private static final WrapperCache WRAPPER_CACHE = new WrapperCache(WRAPPER_CALLBACK);

    public static FloorManager createFromInternal(CoreFloorManager coreFloorManager) {
        // A null core gives null; otherwise the wrapper comes from the shared cache.
        return coreFloorManager == null ? null : (FloorManager) WRAPPER_CACHE.get(coreFloorManager);
    }

    /**
     * Adds a listener that will be called when the FloorManager has finished loading.
     * <p>
     * 添加在FloorManager完成加载时将调用的侦听器。
     * 
     */
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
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
     * Cancels loading of the FloorManager if it is in progress.
     * <p>
     * 取消正在进行的FloorManager加载。
     * 
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Gets a collection of facility in the level aware feature layer. Note that FloorSite, FloorFacility, and FloorLevel
     * are live representations of facilities within the layer.
     * <p>
     *  在级别感知要素图层中获取设施集合。注意，FloorSite，FloorFacility和FloorLevel是图层中设施的实时表示。
     * 
     */
    public List<FloorFacility> getFacilities() {
        // No cache: each call wraps the core's current facilities, so a list taken before loading
        // is not refreshed.
        return CoreArrayList.wrap(mCoreFloorManager.i());
    }

    private Layer mFacilityLayer;

    /**
     * The facility layer is a maximum of one {@link Layer} which contains feature layers in a map that are
     * facilities.
     * <p>
     * 设施层是{@link Layer}的最多一个，其中包含一个地图中的要素图层，它们是设施。
     * 
     */
    public Layer getFacilityLayer() {
        if (mFacilityLayer == null) {
            // Cached on first non-null result. A null layer leaves the field null, so the core is
            // asked again on the next call.
            mFacilityLayer = Wrappers.wrap(mCoreFloorManager.j());
        }
        return mFacilityLayer;
    }

    public CoreFloorManager getInternal() {
        return mCoreFloorManager;
    }

    private Layer mLevelLayer;

    /**
     * The level layer is a maximum of one {@link Layer} which contains feature layers with a FloorLevel table.
     * This is essentially a layer which contains the level polygon, or rasterization, or some other way of defining
     * levels.
     * <p>
     * 该级别层是最多为{@link Layer}的层，其中包含具有FloorLevel表的要素图层。
     * 这基本上是一个包含级别多边形或光栅化或定义级别的其他方式的层。
     * 
     */
    public Layer getLevelLayer() {
        if (mLevelLayer == null) {
            // Cached on first non-null result. A null layer leaves the field null, so the core is
            // asked again on the next call.
            mLevelLayer = Wrappers.wrap(mCoreFloorManager.l());
        }
        return mLevelLayer;
    }

    /**
     * Gets a collection of level in the level aware layer. Note that FloorSite, FloorFacility, and FloorLevel are live
     * representations of facilities within the layer.
     * <p>
     *  在级别感知层中获取级别集合。注意，FloorSite，FloorFacility和FloorLevel是图层中设施的实时表示。
     * 
     */
    public List<FloorLevel> getLevels() {
        // No cache: each call wraps the core's current levels anew.
        return CoreArrayList.wrap(mCoreFloorManager.m());
    }

    /**
     * Gets the error object from the FloorManager.
     * <p>
     *  从FloorManager获取错误对象。
     * 
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Gets a value that indicates whether the loadable item is loaded or loading or failed to load.
     * <p>
     * 获取指示加载的项目是否加载或加载或加载失败的值。
     * 
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    private Layer mSiteLayer;

    /**
     * The site layer is a maximum of one {@link Layer} which contains feature layers in a map that are sites.
     * <p>
     *  该站点层是地图中包含站点要素图层的最多一个{@link Layer}。
     * 
     */
    public Layer getSiteLayer() {
        if (mSiteLayer == null) {
            // Cached on first non-null result. A null layer leaves the field null, so the core is
            // asked again on the next call.
            mSiteLayer = Wrappers.wrap(mCoreFloorManager.n());
        }
        return mSiteLayer;
    }

    /**
     * Gets a collection of site in the level aware layer. Note that FloorSite, FloorFacility, and FloorLevel are live
     * representations of facilities within the layer.
     * <p>
     *  在级别感知层中获取站点集合。注意，FloorSite，FloorFacility和FloorLevel是图层中设施的实时表示。
     * 
     */
    public List<FloorSite> getSites() {
        // No cache: each call wraps the core's current sites anew.
        return CoreArrayList.wrap(mCoreFloorManager.o());
    }

    /**
     * Loads the FloorManager object asynchronously.
     * <p>
     *  异步加载FloorManager对象。
     * 
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes the specified listener if applied.
     * <p>
     *  如果应用则删除指定的侦听器。
     * 
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    /**
     * Removes the specified listener if applied.
     * <p>
     *  如果应用则删除指定的侦听器。
     * 
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Retries the initialization of the FloorManager object.
     * <p>
     *  重试FloorManager对象的初始化。
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }
}
