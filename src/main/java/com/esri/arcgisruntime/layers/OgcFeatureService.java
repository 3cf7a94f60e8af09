package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.m;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

/**
 * Represents a service that is a feature source for an OGC API Feature layer.
 *
 * @see OgcFeatureServiceInfo
 * @see OgcFeatureCollectionInfo
 */
public final class OgcFeatureService implements Loadable, RemoteResource {

    private final CoreOGCFeatureService mCoreOGCFeatureService;
    /**
     * Field initializers run before the constructor body, so this handler already exists when
     * handleRequest is given to mLoadableInner.
     */
    private final com.esri.arcgisruntime.internal.requestable.a mRequestHandler = new com.esri.arcgisruntime.internal.requestable.a();
    private CustomParameterMap mCustomParameters;
    private OgcFeatureServiceInfo mOgcFeatureServiceInfo;
    /**
     * Both fields start null and are kept only on this object. handleRequest hands this object
     * along with each core request.
     */
    private RequestConfiguration mRequestConfiguration = null;
    private Credential mCredential = null;
    /**
     * Every Loadable method forwards to this. It is assigned only in the constructor.
     */
    private com.esri.arcgisruntime.internal.loadable.c mLoadableInner;

    /**
     * Creates an instance of an OGC API Feature service.
     *
     * @param url the OGC API Feature service URL
     */
    public OgcFeatureService(String url) {

        this(createCoreService(url));
    }

    /**
     * This is a static helper so work on the url can happen inside the this(...) call, before any
     * constructor statement.
     */
    private static CoreOGCFeatureService createCoreService(String url) {

        f.a(url, "url");
        return new CoreOGCFeatureService(url);
    }

    private void handleRequest(CoreRequest coreRequest) {

        // The handler receives this service, which holds the credential and request configuration
        // set below.
        mRequestHandler.a(coreRequest, this);
    }

    /**
     * Creates an OgcFeatureService object from an internal one.
     *
     * @param internal the internal OgcFeatureService
     */
    public static OgcFeatureService createFromInternal(CoreOGCFeatureService internal) {

        // There is no wrapper cache. Two wrappers of the same core service do not share a
        // credential, request configuration, custom parameter map or service info.
        return internal != null ? new OgcFeatureService(internal) : null;
    }

    /**
     * Adds a runnable to perform when loading completes.
     *
     * @param action the action to execute after loading has completed
     */
    @Override
    public void addDoneLoadingListener(Runnable action) {

        mLoadableInner.addDoneLoadingListener(action);
    }

    /**
     * Adds a load status changed listener.
     *
     * @param listener to use when the status changes
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {

        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Cancels loading the resource.
     */
    @Override
    public void cancelLoad() {

        mLoadableInner.cancelLoad();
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
     * Gets the custom parameters associated with the URL.
     *
     * @return the custom parameters associated with the URL.
     */
    public Map<String, String> getCustomParameters() {

        if (mCustomParameters == null) {
            // The map is built once from the core dictionary and kept. Every write through it goes
            // through CustomParameterMap.put.
            mCustomParameters = new CustomParameterMap(mCoreOGCFeatureService.h());
        }
        return mCustomParameters;
    }

    /**
     * @return the internal object.
     * @exclude
     */
    public CoreOGCFeatureService getInternal() {

        return mCoreOGCFeatureService;
    }

    /**
     * An exception describing the error that occurred while attempting to loadAsync the Loadable.
     *
     * @return the load error.
     */
    @Override
    public ArcGISRuntimeException getLoadError() {

        return mLoadableInner.getLoadError();
    }

    /**
     * The status of loading the Loadable.
     *
     * @return status of loading.
     */
    @Override
    public LoadStatus getLoadStatus() {

        return mLoadableInner.getLoadStatus();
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
     * Returns information on the OGC API Features service.
     *
     * @return the OGC API Features service info
     */
    public OgcFeatureServiceInfo getServiceInfo() {

        if (mOgcFeatureServiceInfo == null) {
            // The service info is cached after the first non-null result. A null result is fetched
            // again on the next call.
            mOgcFeatureServiceInfo = OgcFeatureServiceInfo.createFromInternal(mCoreOGCFeatureService.j());
        }
        return mOgcFeatureServiceInfo;
    }

    /**
     * A URL to an OGC API Features service.
     *
     * @return The full URL for the service.
     */
    @Override
    public String getUri() {

        return mCoreOGCFeatureService.k();
    }

    /**
     * Gets the URI.
     *
     * @return the URI.
     * @deprecated use {@link #getUri()} instead
     */
    @Deprecated
    public String getUrl() {

        // This returns the same value as getUri.
        return mCoreOGCFeatureService.k();
    }

    /**
     * Loads the OGC API Features service.
     */
    @Override
    public void loadAsync() {

        mLoadableInner.loadAsync();
    }

    /**
     * Removes the specified runnable from the list of tasks to perform when loading completes.
     *
     * @return {@code true} if the runnable is found and removed, else {@code false}
     * @param action the action to remove
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable action) {

        return mLoadableInner.removeDoneLoadingListener(action);
    }

    /**
     * Removes the specified load status changed listener from the list of handlers.
     *
     * @return {@code true} if the listener is found and removed, else {@code false}.
     * @param listener  the listener to remove from the list of handlers
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {

        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Resets the status and begins load again.
     */
    @Override
    public void retryLoadAsync() {

        mLoadableInner.retryLoadAsync();
    }

    /**
     * A credential used for user authentication on requests with the service.
     *
     * @param credential The credential for the service
     */
    @Override
    public void setCredential(Credential credential) {
        this.mCredential = credential;
    }

    /**
     * Sets the request configuration to be used for requests made to the URI.
     *
     * @param requestConfiguration the RequestConfiguration object
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        this.mRequestConfiguration = requestConfiguration;
    }

    private OgcFeatureService(CoreOGCFeatureService internal) {

        mCoreOGCFeatureService = internal;
        // The core service must be assigned before this line, because the loadable is built around
        // it. handleRequest becomes its request callback.
        mLoadableInner = new com.esri.arcgisruntime.internal.loadable.c(this, mCoreOGCFeatureService, this::handleRequest);
    }

    private static final class CustomParameterMap extends m {

        public CustomParameterMap(CoreDictionary internal) {

            super(internal);
        }

        @Override
        public Object put(Object key, Object value) {

            // This routes the untyped put to the String overload. A non-String key or value throws
            // ClassCastException.
            return put((String) key, (String) value);
        }

        public String put(String key, String value) {

            f.a(key, "key");
            // The previous value is cast to String before it is returned.
            return (String) super.put(key, value);
        }
    }
}
