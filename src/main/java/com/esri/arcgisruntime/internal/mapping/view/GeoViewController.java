/*
 * Connects a public geo view to its native core view by forwarding operations, checking arguments
 * and converting core results into public types. The constructor registers seven core callback
 * listeners. Each one builds an event only when its copy-on-write runner list has entries, then
 * passes that single event to every runner, and the add and remove methods fill and empty those
 * lists. Identify, viewpoint and bookmark calls return futures that convert the core task's
 * element when it completes. Time extent, label and selection properties are read from the core
 * once and then cached, graphics overlays are exposed through a list that rejects duplicates, and
 * dispose releases the core view only once.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreAttributionChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreDeviceAction;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreGeoViewOptions;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewStateChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreNavigationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReferenceChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreViewpointChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.ConversionUtil;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.ListenableCoreVectorList;
import com.esri.arcgisruntime.internal.util.ValidationUtil;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeoViewController {

    /**
     * Each event kind keeps its own runner list. CopyOnWriteArrayList lets a callback iterate a
     * snapshot while listeners are added or removed on other threads, so removing a listener
     * during dispatch never throws ConcurrentModificationException.
     */
    private final List<DrawStatusRunner> mDrawStatusChangedRunners = new CopyOnWriteArrayList();
    private final List<SpatialReferenceRunner> mSpatialReferenceChangedRunners = new CopyOnWriteArrayList();
    private final List<NavigationRunner> mNavigationChangedRunners = new CopyOnWriteArrayList();
    private final List<LayerViewStateRunner> mLayerViewStateChangedRunners = new CopyOnWriteArrayList();
    private final List<ViewpointRunner> mViewpointChangedRunners = new CopyOnWriteArrayList();
    private final List<AttributionTextRunner> mAttributionTextChangedRunners = new CopyOnWriteArrayList();
    private final List<TimeExtentRunner> mTimeExtentChangedListenerRunners = new CopyOnWriteArrayList();
    private final GeoView mGeoView;
    /**
     * Every forwarding method in this class calls into this core view, and it is disposed by
     * dispose().
     */
    private final CoreGeoView mCoreGeoView;
    /**
     * Built once in the constructor over the core view's graphics overlay vector;
     * getGraphicsOverlays always hands out this same instance.
     */
    private final GraphicsOverlayList mGraphicOverlays;
    /**
     * Flips from false to true on the first dispose() call, so later calls skip disposing the core
     * view a second time.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The core view calls this on each draw status change. The event and the core-to-public status
     * conversion are only made when at least one runner is registered, and every runner receives
     * the same event object in registration order.
     */
    private final CoreDrawStatusChangedCallbackListener mDrawStatusChangedListener = new CoreDrawStatusChangedCallbackListener() {

        @Override
        public void onDrawStatusChanged(CoreDrawStatus drawStatus) {
            if (!mDrawStatusChangedRunners.isEmpty()) {
                final DrawStatusChangedEvent event
                        = new DrawStatusChangedEvent(mGeoView, ConversionUtil.toDrawStatus(drawStatus));
                for (final DrawStatusRunner runner : mDrawStatusChangedRunners) {
                    runner.run(event);
                }
            }
        }
    };
    /**
     * Spatial reference events carry only the geo view, so listeners read the new value from the
     * view itself.
     */
    private final CoreSpatialReferenceChangedCallbackListener mSpatialReferenceChangedListener = new CoreSpatialReferenceChangedCallbackListener() {

        @Override
        public void onSpatialReferenceChanged() {
            if (!mSpatialReferenceChangedRunners.isEmpty()) {
                final SpatialReferenceChangedEvent event = new SpatialReferenceChangedEvent(mGeoView);
                for (final SpatialReferenceRunner runner : mSpatialReferenceChangedRunners) {
                    runner.run(event);
                }
            }
        }
    };

    /**
     * Passes the core's navigating flag straight into the event, true while navigation is in
     * progress.
     */
    private final CoreNavigationChangedCallbackListener mNavigationChangedListener = new CoreNavigationChangedCallbackListener() {

        @Override
        public void onNavigationChanged(boolean navigating) {
            if (!mNavigationChangedRunners.isEmpty()) {
                final NavigationChangedEvent event = new NavigationChangedEvent(mGeoView, navigating);
                for (final NavigationRunner runner : mNavigationChangedRunners) {
                    runner.run(event);
                }
            }
        }
    };

    /**
     * Builds an event from the core layer and its view state: the layer is converted with
     * ConversionUtil.toLayer, the status becomes an enum set and the core error becomes an
     * ArcGISRuntimeException.
     */
    private final CoreLayerViewStateChangedCallbackListener mLayerViewStateChangedListener = new CoreLayerViewStateChangedCallbackListener() {

        @Override
        public void onLayerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState) {
            try {
                // When no runner is registered, no event is built and the core layer is released
                // here. When runners exist, the layer goes to ConversionUtil.toLayer instead and
                // is not released in this method.
                if (!mLayerViewStateChangedRunners.isEmpty()) {
                    final Layer layer = ConversionUtil.toLayer(coreLayer);
                    final LayerViewStateChangedEvent layerViewStateChangedEvent = new LayerViewStateChangedEvent(
                            mGeoView, layer, ConversionUtil.toLayerViewStatus(coreLayerViewState.getStatus()),
                            ArcGISRuntimeException.createFromInternal(coreLayerViewState.getError()));
                    for (final LayerViewStateRunner runner : mLayerViewStateChangedRunners) {
                        runner.run(layerViewStateChangedEvent);
                    }
                } else {
                    coreLayer.release();
                }
            } finally {
                // The finally block disposes the core view state on every path, including when
                // conversion or a runner throws.
                coreLayerViewState.dispose();
            }
        }
    };

    /**
     * Viewpoint events carry only the geo view; listeners query the current viewpoint from it.
     */
    private final CoreViewpointChangedCallbackListener mViewpointChangedListener = new CoreViewpointChangedCallbackListener() {

        @Override
        public void onViewpointChanged() {
            if (!mViewpointChangedRunners.isEmpty()) {
                final ViewpointChangedEvent event = new ViewpointChangedEvent(mGeoView);
                for (final ViewpointRunner runner : mViewpointChangedRunners) {
                    runner.run(event);
                }
            }
        }
    };

    private final CoreAttributionChangedCallbackListener mAttributionChangedListener = new CoreAttributionChangedCallbackListener() {

        @Override
        public void onAttributionChanged() {
            if (!mAttributionTextChangedRunners.isEmpty()) {
                final AttributionTextChangedEvent event = new AttributionTextChangedEvent(mGeoView);
                for (final AttributionTextRunner runner : mAttributionTextChangedRunners) {
                    runner.run(event);
                }
            }
        }
    };

    /**
     * Fires when the core view's time extent changes. The cached mTimeExtent field is not cleared
     * here.
     */
    private final CoreTimeExtentChangedCallbackListener mTimeExtentChangedCallbackListener = new CoreTimeExtentChangedCallbackListener() {
        @Override
        public void onTimeExtentChanged() {
            if (!mTimeExtentChangedListenerRunners.isEmpty()) {
                final TimeExtentChangedEvent event = new TimeExtentChangedEvent(mGeoView);
                for (final TimeExtentRunner runner : mTimeExtentChangedListenerRunners) {
                    runner.run(event);
                }
            }
        }
    };

    /**
     * Used as the factor for both zoomInAtScreenPoint and zoomOutAtScreenPoint. It starts at the
     * constructor value and can only be replaced through setZoomFactor.
     */
    private double mZoomFactor;
    /**
     * Lazily filled caches. Each stays null until its getter first reads the core value or its
     * setter stores a value.
     */
    private TimeExtent mTimeExtent;
    private ViewLabelProperties mViewLabelProperties;
    private SelectionProperties mSelectionProperties;

    /**
     * Field initializers, including the seven callback objects and runner lists, run before this
     * body. Each listener is therefore non-null when handed to the core view, and a callback that
     * fires immediately finds an empty runner list rather than a null one.
     */
    public GeoViewController(GeoView geoView, CoreGeoView coreGeoView, double zoomFactor) {
        mGeoView = geoView;
        mCoreGeoView = coreGeoView;
        mGraphicOverlays = new GraphicsOverlayList(mCoreGeoView.getGraphicsOverlays());
        mZoomFactor = zoomFactor;

        mCoreGeoView.setDrawStatusChangedCallbackListener(mDrawStatusChangedListener);
        mCoreGeoView.setSpatialReferenceChangedCallbackListener(mSpatialReferenceChangedListener);
        mCoreGeoView.setNavigationChangedCallbackListener(mNavigationChangedListener);
        mCoreGeoView.setLayerViewStateChangedCallbackListener(mLayerViewStateChangedListener);
        mCoreGeoView.setViewpointChangedCallbackListener(mViewpointChangedListener);
        mCoreGeoView.setAttributionChangedCallbackListener(mAttributionChangedListener);
        mCoreGeoView.setTimeExtentChangedCallbackListener(mTimeExtentChangedCallbackListener);
    }

    /**
     * Reads the core time extent only while the cache is null. After setTimeExtent(x) this returns
     * x without asking the core; after setTimeExtent(null) the next call reads the core again.
     */
    public TimeExtent getTimeExtent() {
        if (mTimeExtent == null) {
            mTimeExtent = TimeExtent.createFromInternal(mCoreGeoView.getTimeExtent());
        }
        return mTimeExtent;
    }

    public double getZoomFactor() {
        return mZoomFactor;
    }

    public void reset() {
        mCoreGeoView.reset();
    }

    public boolean isBusy() {
        return mCoreGeoView.isBusy();
    }

    public boolean isRendering() {
        return mCoreGeoView.isRendering();
    }

    public boolean isNavigationEnabled() {
        return mCoreGeoView.isNavigationEnabled();
    }

    public boolean isZooming() {
        return mCoreGeoView.isZooming();
    }

    public void resetTransform() {
        mCoreGeoView.resetTransform();
    }

    /**
     * Add a listener to notify when the viewpoint changes.
     *
     * @param listener to add to the GeoView
     */
    public void addViewpointChangedListener(ViewpointChangedListener listener) {
        // Each call wraps the listener in a new runner and does not check for an existing one, so
        // adding the same listener twice makes it run twice per event.
        ValidationUtil.checkNotNull(listener, "listener");
        mViewpointChangedRunners.add(new ViewpointListenerRunner(listener));
    }

    /**
     * Removes a listener that has been added to listen to changes in the viewpoint.
     *
     * @param listener A listener to remove
     * @return true if the listener was successfully removed
     */
    public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
        // Unlike most other remove methods here, a null listener yields false rather than an
        // exception.
        if (listener == null) {
            return false;
        }

        // Listeners are matched by reference (==). Only the first runner wrapping this listener is
        // removed, so a listener added twice needs two removals.
        for (final ViewpointRunner runner : mViewpointChangedRunners) {
            if (runner.getListener() == listener) {
                return mViewpointChangedRunners.remove(runner);
            }
        }

        return false;
    }

    /**
     * An empty title is answered as "" from the length check alone, without calling the core's
     * getTitle.
     */
    public String getTitle() {
        if (mCoreGeoView.getTitleLength() == 0) {
            return "";
        }
        return mCoreGeoView.getTitle();
    }

    public DrawStatus getDrawStatus() {
        return ConversionUtil.toDrawStatus(mCoreGeoView.getDrawStatus());
    }

    /**
     * Returns the live overlay list, whose changes go through to the core vector.
     */
    public ListenableList getGraphicsOverlays() {
        return mGraphicOverlays;
    }

    public ViewLabelProperties getViewLabelProperties() {
        if (mViewLabelProperties == null) {
            mViewLabelProperties = ViewLabelProperties.createFromInternal(mCoreGeoView.getViewLabelProperties());
        }
        return mViewLabelProperties;
    }

    public SelectionProperties getSelectionProperties() {
        if (mSelectionProperties == null) {
            mSelectionProperties = SelectionProperties.createFromInternal(mCoreGeoView.getSelectionProperties());
        }
        return mSelectionProperties;
    }

    public CoreTask getTask() {
        return mCoreGeoView.getTask();
    }

    /**
     * Shares releaseDevice with saveDevice; only the CoreDeviceAction differs, RECYCLE here and
     * SAVE there.
     */
    public void recycleDevice(CoreDevice coreDevice) {
        mCoreGeoView.releaseDevice(coreDevice, CoreDeviceAction.RECYCLE);
    }

    public void setCoreOptions(CoreGeoViewOptions options) {
        mCoreGeoView.setOptions(options);
    }

    public void setInteractive(boolean interactive) {
        mCoreGeoView.setInteractive(interactive);
    }

    public void setViewpoint(Viewpoint viewpoint) {
        ValidationUtil.checkNotNull(viewpoint, "viewpoint");
        mCoreGeoView.setViewpoint(viewpoint.getInternal());
    }

    /**
     * The returned future completes with the boolean carried by the core task's element, converted
     * by BooleanFuture.
     */
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        ValidationUtil.checkNotNull(viewpoint, "viewpoint");
        return new BooleanFuture(mCoreGeoView.setViewpointAsync(viewpoint.getInternal()));
    }

    public void detachDevice(CoreDevice coreDevice) {
        mCoreGeoView.detachDevice(coreDevice);
    }

    /**
     * The requested type is converted to the core viewpoint type before the current viewpoint is
     * read, so a null type is rejected first.
     */
    public Viewpoint getViewpoint(Viewpoint.Type type) {
        ValidationUtil.checkNotNull(type, "viewpointType");
        return Viewpoint.createFromInternal(mCoreGeoView.getCurrentViewpoint(ConversionUtil.toCoreViewpointType(type)));
    }

    /**
     * The layer is dereferenced immediately, so a null layer fails with NullPointerException from
     * getInternal.
     */
    public LayerViewState getLayerViewState(Layer layer) {
        return LayerViewState.createFromInternal(mCoreGeoView.getLayerViewState(layer.getInternal()));
    }

    /**
     * Removes a listener that has been added to listen to draw status changes.
     *
     * @param listener A listener to remove
     * @return true if the listener was successfully removed
     */
    public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
        // Throws for a null listener; removal otherwise follows removeViewpointChangedListener:
        // reference match, first runner only.
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        for (final DrawStatusRunner runner : mDrawStatusChangedRunners) {
            if (runner.getListener() == listener) {
                return mDrawStatusChangedRunners.remove(runner);
            }
        }

        return false;
    }

    /**
     * The duration is passed to the core unchanged; the future's boolean comes from the completed
     * animation task.
     */
    public ListenableFuture<Boolean> setViewpointAnimated(Viewpoint viewpoint, float duration) {
        ValidationUtil.checkNotNull(viewpoint, "viewpoint");
        return new BooleanFuture(mCoreGeoView.setViewpointAnimated(viewpoint.getInternal(), duration));
    }

    public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        for (final SpatialReferenceRunner runner : mSpatialReferenceChangedRunners) {
            if (runner.getListener() == listener) {
                return mSpatialReferenceChangedRunners.remove(runner);
            }
        }

        return false;
    }

    /**
     * Reads only the status set from the core view state. cls stays null if getLayerViewState
     * throws, which is why the finally block checks it before disposing.
     */
    public EnumSet getLayerViewStates(Layer layer) {
        ValidationUtil.checkNotNull(layer, "layer");
        CoreLayerViewState cls = null;
        try {
            cls = mCoreGeoView.getLayerViewState(layer.getInternal());
            EnumSet s = ConversionUtil.toLayerViewStatus(cls.getStatus());
            return s;
        } finally {
            if (cls != null) {
                cls.dispose();
            }
        }
    }

    public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        for (final AttributionTextRunner runner : mAttributionTextChangedRunners) {
            if (runner.getListener() == listener) {
                return mAttributionTextChangedRunners.remove(runner);
            }
        }

        return false;
    }

    public boolean removeTimeExtentChangedListener(TimeExtentChangedListener listener) {
        // Uses ValidationUtil instead of an explicit NullPointerException; removal is otherwise
        // the same reference match as the other remove methods.
        ValidationUtil.checkNotNull(listener, "listener");

        for (final TimeExtentRunner runner : mTimeExtentChangedListenerRunners) {
            if (runner.getListener() == listener) {
                return mTimeExtentChangedListenerRunners.remove(runner);
            }
        }

        return false;
    }

    public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        for (final NavigationRunner runner : mNavigationChangedRunners) {
            if (runner.getListener() == listener) {
                return mNavigationChangedRunners.remove(runner);
            }
        }

        return false;
    }

    public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        for (final LayerViewStateRunner runner : mLayerViewStateChangedRunners) {
            if (runner.getListener() == listener) {
                return mLayerViewStateChangedRunners.remove(runner);
            }
        }

        return false;
    }

    /**
     * Add methods for the other event kinds follow this pattern: a null check, then a new runner
     * appended, so duplicates are kept.
     */
    public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        mDrawStatusChangedRunners.add(new DrawStatusListenerRunner(listener));
    }

    public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        mSpatialReferenceChangedRunners.add(new SpatialReferenceListenerRunner(listener));
    }

    public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mAttributionTextChangedRunners.add(new AttributionTextListenerRunner(listener));
    }

    public void addTimeExtentChangedListener(TimeExtentChangedListener listener) {
        ValidationUtil.checkNotNull(listener, "listener");
        mTimeExtentChangedListenerRunners.add(new TimeExtentListenerRunner(listener));
    }

    public void addNavigationChangedListener(NavigationChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        mNavigationChangedRunners.add(new NavigationListenerRunner(listener));
    }

    public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }

        mLayerViewStateChangedRunners.add(new LayerViewStateListenerRunner(listener));
    }

    /**
     * screenPoint must be non-null and tolerance must pass the 0 to 100 range check before the
     * core task starts. The result list is built by wrapLayerResultList.
     */
    public ListenableFuture<List<IdentifyLayerResult>> identifyLayers(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);

        return wrapLayerResultList(mCoreGeoView.identifyLayers(screenPoint, tolerance, returnPopupsOnly));
    }

    public ListenableFuture<List<IdentifyLayerResult>> identifyLayersLimited(double[] screenPoint, double tolerance, boolean returnPopupsOnly,
            int maximumResults) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);
        // maximumResults is checked by validateMaxResults, so -1 or any positive count is
        // accepted.
        validateMaxResults(maximumResults);

        return wrapLayerResultList(mCoreGeoView.identifyLayersLimited(screenPoint, tolerance, returnPopupsOnly, maximumResults));

    }

    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayLimited(GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance,
            boolean returnPopupsOnly, int maximumResults) {

        ValidationUtil.checkNotNull(graphicsOverlay, "graphicsOverlay");
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);
        validateMaxResults(maximumResults);

        // The future converts the completed element into a single graphics overlay result; no list
        // wrapping is involved.
        return new CoreTaskFuture(mCoreGeoView.identifyGraphicsOverlayLimited(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly,
                maximumResults)) {
            @Override
            protected IdentifyGraphicsOverlayResult convertResult(CoreElement coreElement) {
                return IdentifyGraphicsOverlayResult.createFromInternal(coreElement.getIdentifyGraphicsOverlayResult());
            }
        };

    }

    /**
     * Accepts -1 and every positive value and rejects 0 and anything below -1. For example, -1 and
     * 5 pass, while 0 and -2 throw IllegalArgumentException("Parameter maximumResults is out of
     * range").
     */
    private void validateMaxResults(int maxResults) {
        if (maxResults == 0 || maxResults < -1) {
            throw new IllegalArgumentException(String.format("Parameter %s is out of range", "maximumResults"));
        }
    }

    /**
     * Converts the task's array element into an unmodifiable list of layer results. A null array
     * gives an empty list. Otherwise each entry is converted in index order, and then the core
     * array is disposed after the loop.
     */
    private ListenableFuture<List<IdentifyLayerResult>> wrapLayerResultList(CoreTask task) {
        return new CoreTaskFuture<List<IdentifyLayerResult>>(task) {
            @Override
            protected List<IdentifyLayerResult> convertResult(CoreElement coreElement) {
                List<IdentifyLayerResult> result = new ArrayList<>();
                CoreArray coreArray = coreElement.getArray();
                if (coreArray != null) {
                    // The index is a long, and getSize() is called again on every pass of the
                    // loop.
                    for (long x = 0; x < coreArray.getSize(); x++) {
                        result.add(IdentifyLayerResult.createFromInternal(coreArray.getElement(x).getIdentifyLayerResult()));
                    }
                    coreArray.dispose();
                }
                return Collections.unmodifiableList(result);
            }
        };
    }

    /**
     * Converts a single layer result from the completed element; used by identifyLayer and
     * identifyLayerLimited.
     */
    private ListenableFuture<IdentifyLayerResult> wrapLayerResult(CoreTask task) {
        return new CoreTaskFuture<IdentifyLayerResult>(task) {
            @Override
            protected IdentifyLayerResult convertResult(CoreElement coreElement) {
                return IdentifyLayerResult.createFromInternal(coreElement.getIdentifyLayerResult());
            }
        };
    }

    /**
     * Wraps the core array with CoreArrayList.wrap instead of copying entries into an ArrayList,
     * and does not dispose the array here.
     */
    private ListenableFuture<List<Object>> wrapElementList(CoreTask task) {
        return new CoreTaskFuture<List<Object>>(task) {
            @Override
            protected List<Object> convertResult(CoreElement coreElement) {
                return CoreArrayList.wrap(coreElement.getArray());
            }
        };
    }

    public ListenableFuture<IdentifyLayerResult> identifyLayer(Layer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        ValidationUtil.checkNotNull(layer, "layer");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);

        // Only layer and tolerance are checked in this method before the core call.
        return wrapLayerResult(mCoreGeoView.identifyLayer(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly));
    }

    public ListenableFuture<IdentifyLayerResult> identifyLayerLimited(Layer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly,
            int maximumResults) {
        ValidationUtil.checkNotNull(layer, "layer");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        validateMaxResults(maximumResults);

        return wrapLayerResult(mCoreGeoView.identifyLayerLimited(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults));
    }

    /**
     * Results come back as a list of plain Objects from wrapElementList, without conversion to
     * identify result types.
     */
    public ListenableFuture<List<Object>> identifyAtScreenPoint(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);

        return wrapElementList(mCoreGeoView.identifyAtScreenPoint(screenPoint, tolerance, returnPopupsOnly));
    }

    public ListenableFuture<List<Object>> identifyAtScreenPointLimited(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);
        validateMaxResults(maximumResults);

        return wrapElementList(mCoreGeoView.identifyAtScreenPointLimited(screenPoint, tolerance, returnPopupsOnly, maximumResults));
    }

    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlay(GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance,
            boolean returnPopupsOnly) {
        ValidationUtil.checkNotNull(graphicsOverlay, "graphicsOverlay");
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        ValidationUtil.checkInRange(tolerance, "tolerance", 0D, 100D);

        return new CoreTaskFuture(mCoreGeoView.identifyGraphicsOverlay(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly)) {
            @Override
            protected IdentifyGraphicsOverlayResult convertResult(CoreElement coreElement) {
                return IdentifyGraphicsOverlayResult.createFromInternal(coreElement.getIdentifyGraphicsOverlayResult());
            }
        };
    }

    /**
     * Zooms by the current mZoomFactor around the given screen point; zoomOutAtScreenPoint uses
     * the same factor.
     */
    public void zoomInAtScreenPoint(double[] screenPoint) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        mCoreGeoView.zoomIn(screenPoint, mZoomFactor);
    }

    public void zoomOutAtScreenPoint(double[] screenPoint) {
        ValidationUtil.checkNotNull(screenPoint, "screenPoint");
        mCoreGeoView.zoomOut(screenPoint, mZoomFactor);
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        mCoreGeoView.setRotationEnabled(rotationEnabled);
    }

    public void registerDevice(CoreDevice coreDevice) {
        mCoreGeoView.registerDevice(coreDevice);
    }

    /**
     * Width and height go to the core unchanged, with no range check.
     */
    public void setViewSize(int width, int height) {
        mCoreGeoView.setViewSize(width, height);
    }

    /**
     * A null value clears the core time extent. The cache is written after the core call, so if
     * the core throws, the old cached value stays.
     */
    public void setTimeExtent(TimeExtent value) {
        mCoreGeoView.setTimeExtent(value != null ? value.getInternal() : null);
        mTimeExtent = value;
    }

    /**
     * The future's result is the boolean from the completed setBookmark task, converted the same
     * way BooleanFuture does.
     */
    public ListenableFuture<Boolean> applyBookmark(Bookmark bookmark) {
        ValidationUtil.checkNotNull(bookmark, "bookmark");
        return new CoreTaskFuture<Boolean>(mCoreGeoView.setBookmark(bookmark.getInternal())) {
            @Override
            protected Boolean convertResult(CoreElement coreElement) {
                return coreElement.getBoolean();
            }
        };
    }
    /**
     * Clears all listeners
     */
    protected void clearListeners() {
        // The core callbacks stay registered after this; they find empty lists and build no
        // events, and the layer view state callback then releases each core layer it receives.
        mDrawStatusChangedRunners.clear();
        mSpatialReferenceChangedRunners.clear();
        mNavigationChangedRunners.clear();
        mLayerViewStateChangedRunners.clear();
        mViewpointChangedRunners.clear();
        mAttributionTextChangedRunners.clear();
        mTimeExtentChangedListenerRunners.clear();
    }

    /**
     * The value must pass checkValidDouble and checkMinimum with 1. It only affects zoom calls
     * made after this and is not sent to the core.
     */
    public void setZoomFactor(double zoomFactor) {
        ValidationUtil.checkValidDouble(zoomFactor, "zoomFactor");
        ValidationUtil.checkMinimum(zoomFactor, "zoomFactor", 1D);

        mZoomFactor = zoomFactor;
    }

    public void setViewLabelProperties(ViewLabelProperties viewLabelProperties) {
        ValidationUtil.checkNotNull(viewLabelProperties, "viewLabelProperties");
        // The cache is assigned before the core setter runs, so a later getViewLabelProperties
        // returns this object without reading the core again.
        mViewLabelProperties = viewLabelProperties;
        mCoreGeoView.setViewLabelProperties(viewLabelProperties.getInternal());
    }

    /**
     * Shared converter for futures whose core task yields a boolean; setViewpointAsync and
     * setViewpointAnimated return it.
     */
    protected final class BooleanFuture extends CoreTaskFuture<Boolean> {

        protected BooleanFuture(CoreTask coreTask) {
            super(coreTask);
        }

        @Override
        protected Boolean convertResult(CoreElement coreElement) {
            return coreElement.getBoolean();
        }
    }

    /**
     * Same core call as recycleDevice, but with CoreDeviceAction.SAVE.
     */
    public void saveDevice(CoreDevice coreDevice) {
        mCoreGeoView.releaseDevice(coreDevice, CoreDeviceAction.SAVE);
    }

    public void dispose() {
        // compareAndSet lets only the first caller, on any thread, dispose the core view. Listener
        // lists are not cleared here; clearListeners does that.
        if (mDisposed.compareAndSet(false, true)) {
            mCoreGeoView.dispose();
        }
    }

    /**
     * Exposes the core view's graphics overlay vector as a ListenableList by delegating to
     * ListenableCoreVectorList, which is given this list as its owner. Single-element add, insert
     * and set go through ensureNotContained, while both addAll overloads pass straight to the
     * backing list.
     */
    private final class GraphicsOverlayList implements ListenableList<GraphicsOverlay> {

        private final ListenableCoreVectorList<GraphicsOverlay> mListenableListImpl;

        GraphicsOverlayList(CoreVector coreVector) {
            mListenableListImpl = new ListenableCoreVectorList(this, coreVector);
        }

        /**
         * Rejects null and any overlay already in the list before inserting at the index, so the
         * backing list's listeners only see accepted insertions.
         */
        public void insertOverlay(int index, final GraphicsOverlay graphicsOverlay) {
            ensureNotContained(graphicsOverlay);
            mListenableListImpl.add(index, graphicsOverlay);
        }

        @Override
        public void add(int index, GraphicsOverlay element) {
            insertOverlay(index, element);
        }

        @Override
        public boolean addAll(int index, Collection<? extends GraphicsOverlay> c) {
            // Passes the whole collection to the backing list without the per-overlay duplicate
            // check.
            return mListenableListImpl.addAll(index, c);
        }

        @Override
        public void addListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
            mListenableListImpl.addListChangedListener(listener);
        }

        @Override
        public GraphicsOverlay remove(int index) {
            return mListenableListImpl.remove(index);
        }

        @Override
        public void clear() {
            mListenableListImpl.clear();
        }

        @Override
        public boolean contains(Object o) {
            return mListenableListImpl.contains(o);
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            return mListenableListImpl.containsAll(c);
        }

        @Override
        public int indexOf(Object o) {
            return mListenableListImpl.indexOf(o);
        }

        @Override
        public boolean isEmpty() {
            return mListenableListImpl.isEmpty();
        }

        @Override
        public Iterator<GraphicsOverlay> iterator() {
            return mListenableListImpl.iterator();
        }

        @Override
        public int lastIndexOf(Object o) {
            return mListenableListImpl.lastIndexOf(o);
        }

        @Override
        public ListIterator<GraphicsOverlay> listIterator() {
            return mListenableListImpl.listIterator();
        }

        @Override
        public boolean removeAll(Collection<?> o) {
            return mListenableListImpl.removeAll(o);
        }

        @Override
        public boolean removeListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
            return mListenableListImpl.removeListChangedListener(listener);
        }

        @Override
        public boolean retainAll(Collection<?> o) {
            return mListenableListImpl.retainAll(o);
        }

        @Override
        public GraphicsOverlay set(int index, GraphicsOverlay element) {
            return replaceOverlay(index, element);
        }

        @Override
        public int size() {
            return mListenableListImpl.size();
        }

        @Override
        public List<GraphicsOverlay> subList(int fromIndex, int toIndex) {
            return mListenableListImpl.subList(fromIndex, toIndex);
        }

        @Override
        public Object[] toArray() {
            return mListenableListImpl.toArray();
        }

        @Override
        public boolean add(GraphicsOverlay element) {
            return addOverlay(element);
        }

        @Override
        public boolean addAll(Collection<? extends GraphicsOverlay> c) {
            return mListenableListImpl.addAll(c);
        }

        /**
         * The duplicate check looks at the whole list, including the slot being replaced. For a
         * list [a, b], set(0, a) throws IllegalArgumentException because a is already contained,
         * while set(0, c) returns a.
         */
        public GraphicsOverlay replaceOverlay(int index, GraphicsOverlay graphicsOverlay) {
            ensureNotContained(graphicsOverlay);
            return mListenableListImpl.set(index, graphicsOverlay);
        }

        @Override
        public ListIterator<GraphicsOverlay> listIterator(int index) {
            return mListenableListImpl.listIterator(index);
        }

        @Override
        public boolean remove(Object o) {
            return mListenableListImpl.remove(o);
        }

        @Override
        public <T> T[] toArray(T[] a) {
            return mListenableListImpl.toArray(a);
        }

        /**
         * Appends after the null and duplicate checks; the return value is the backing list's add
         * result.
         */
        public boolean addOverlay(GraphicsOverlay graphicsOverlay) {
            ensureNotContained(graphicsOverlay);
            return mListenableListImpl.add(graphicsOverlay);
        }

        /**
         * The null check runs first, so a null overlay fails in ValidationUtil before contains is
         * consulted. contains delegates to the backing list.
         */
        private void ensureNotContained(GraphicsOverlay graphicsOverlay) {
            ValidationUtil.checkNotNull(graphicsOverlay, "graphicsOverlay");
            if (contains(graphicsOverlay)) {
                throw new IllegalArgumentException("GraphicsOverlay is already in the list.");
            }
        }

        @Override
        public GraphicsOverlay get(int index) {
            return mListenableListImpl.get(index);
        }
    }
}
