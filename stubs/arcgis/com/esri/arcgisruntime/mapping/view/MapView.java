// Stand-in for the ArcGIS Runtime SDK: the map view; it draws nothing but keeps the map, viewpoint, scale, rotation and overlays (through the first commit's GeoViewController and its core view), and identifies graphics near a screen point.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.mapping.view.MapViewController;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the centre and scale in Web Mercator and a rotation for a view that draws nothing, and
 * converts between screen pixels and map metres with a rotated linear transform at the display's
 * densityDpi. Scales from setMap, setViewpoint, setViewpointScaleAsync and extent fitting are
 * capped at the map's minimum scale, and the resulting viewpoint is handed to the controller's
 * core view. An extent set before the view has a size waits in mPendingExtent until onSizeChanged
 * fits it. Unlike the SDK's MapView, which renders the map and animates viewpoint changes, this
 * one applies every change at once.
 */
public class MapView extends GeoView {

  private static final SpatialReference WEB_MERCATOR = SpatialReference.create(3857);
  private static final double METERS_PER_INCH = 0.0254;

  private final MapViewController mController;
  private final List<MapRotationChangedListener> mRotationListeners = new ArrayList<>();
  private final LocationDisplay mLocationDisplay = new LocationDisplay();
  private ArcGISMap mMap;
  private BackgroundGrid mBackgroundGrid;
  private boolean mAttributionTextVisible = true;

  // the view's centre in Web Mercator, its scale (NaN until known) and rotation in degrees
  private double mCenterX = Double.NaN;
  private double mCenterY = Double.NaN;
  private double mScale = Double.NaN;
  private double mRotation;
  // an extent viewpoint set before the view had a size, fitted once it has one
  private Envelope mPendingExtent;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mController = new MapViewController(this, new CoreGeoView());
  }

  public ArcGISMap getMap() {
    return mMap;
  }

  /** A new map is shown at its initial viewpoint. */
  public void setMap(ArcGISMap map) {
    boolean changed = map != mMap;
    mMap = map;
    if (changed && map != null && map.getInitialViewpoint() != null) {
      setViewpoint(map.getInitialViewpoint());
    }
  }

  public void setViewpoint(Viewpoint viewpoint) {
    Geometry target = viewpoint.getTargetGeometry();
    if (target instanceof Point) {
      Point center = (Point) GeometryEngine.project(target, WEB_MERCATOR);
      mCenterX = center.getX();
      mCenterY = center.getY();
      mScale = clampScale(viewpoint.getTargetScale());
      mPendingExtent = null;
      publishViewpoint();
    } else {
      mPendingExtent = (Envelope) GeometryEngine.project(target.getExtent(), WEB_MERCATOR);
      fitPendingExtent();
    }
  }

  public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    return ListenableCallableTask.runNow(() -> {
      mScale = clampScale(scale);
      publishViewpoint();
      return true;
    });
  }

  public ListenableFuture<Boolean> setViewpointRotationAsync(double angleDegrees) {
    return ListenableCallableTask.runNow(() -> {
      double rotation = ((angleDegrees % 360) + 360) % 360;
      if (rotation != mRotation) {
        mRotation = rotation;
        MapRotationChangedEvent event = new MapRotationChangedEvent(this);
        for (MapRotationChangedListener listener : new ArrayList<>(mRotationListeners)) {
          listener.mapRotationChanged(event);
        }
      }
      return true;
    });
  }

  public double getMapScale() {
    return mScale;
  }

  public double getMapRotation() {
    return mRotation;
  }

  public void addMapRotationChangedListener(MapRotationChangedListener listener) {
    mRotationListeners.add(listener);
  }

  /** The visible area in Web Mercator; null until the view has a size and a viewpoint. */
  public Polygon getVisibleArea() {
    if (Double.isNaN(mScale) || getWidth() == 0 || getHeight() == 0) {
      return null;
    }
    return new Polygon(Arrays.asList(screenToMap(0, 0), screenToMap(getWidth(), 0),
        screenToMap(getWidth(), getHeight()), screenToMap(0, getHeight())), WEB_MERCATOR);
  }

  /** The overlays, drawn in order; null and the same overlay twice are refused. */
  @SuppressWarnings("unchecked")
  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mController.getGraphicsOverlays();
  }

  public LocationDisplay getLocationDisplay() {
    return mLocationDisplay;
  }

  public BackgroundGrid getBackgroundGrid() {
    return mBackgroundGrid;
  }

  public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    mBackgroundGrid = backgroundGrid;
  }

  public boolean isAttributionTextVisible() {
    return mAttributionTextVisible;
  }

  public void setAttributionTextVisible(boolean visible) {
    mAttributionTextVisible = visible;
  }

  /**
   * pause and resume do nothing in this stub, whereas the SDK's MapView pauses and resumes its
   * rendering.
   */
  public void pause() {
  }

  public void resume() {
  }

  /**
   * The visible graphics within tolerance (dp) of the screen point, top-most overlay and graphic
   * first, at most maxResults per overlay; overlays with none are left out.
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
      android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly, int maxResults) {
    // A graphic here counts as hit only when the centre of its geometry's extent lies within the
    // tolerance circle, and returnPopupsOnly is ignored. The SDK instead hit-tests the drawn
    // symbols and, when that flag is set, returns only popups.
    return ListenableCallableTask.runNow(() -> {
      List<IdentifyGraphicsOverlayResult> results = new ArrayList<>();
      List<GraphicsOverlay> overlays = getGraphicsOverlays();
      double tolerancePx = tolerance * getResources().getDisplayMetrics().density;
      for (int i = overlays.size() - 1; i >= 0; i--) {
        GraphicsOverlay overlay = overlays.get(i);
        if (!overlay.isVisible() || (overlay.getMinScale() > 0 && mScale > overlay.getMinScale())) {
          continue;
        }
        List<Graphic> found = new ArrayList<>();
        List<Graphic> graphics = overlay.getGraphics();
        for (int j = graphics.size() - 1; j >= 0 && found.size() < maxResults; j--) {
          Graphic graphic = graphics.get(j);
          if (graphic.getGeometry() == null) {
            continue;
          }
          Point p = (Point) GeometryEngine.project(graphic.getGeometry().getExtent().getCenter(), WEB_MERCATOR);
          double[] xy = mapToScreen(p.getX(), p.getY());
          if (Math.hypot(xy[0] - screenPoint.x, xy[1] - screenPoint.y) <= tolerancePx) {
            found.add(graphic);
          }
        }
        if (!found.isEmpty()) {
          results.add(new IdentifyGraphicsOverlayResult(found));
        }
      }
      return results;
    });
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    fitPendingExtent();
  }

  private void fitPendingExtent() {
    if (mPendingExtent == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    Point center = mPendingExtent.getCenter();
    mCenterX = center.getX();
    mCenterY = center.getY();
    double resolution = Math.max((mPendingExtent.getXMax() - mPendingExtent.getXMin()) / getWidth(),
        (mPendingExtent.getYMax() - mPendingExtent.getYMin()) / getHeight());
    mScale = clampScale(resolution * dpi() / METERS_PER_INCH);
    mPendingExtent = null;
    publishViewpoint();
  }

  // the core view holds the viewpoint shown
  private void publishViewpoint() {
    mController.setViewpoint(new Viewpoint(new Point(mCenterX, mCenterY, WEB_MERCATOR), mScale));
  }

  private double clampScale(double scale) {
    double minScale = mMap == null ? 0 : mMap.getMinScale();
    return minScale > 0 && scale > minScale ? minScale : scale;
  }

  private double dpi() {
    return getResources().getDisplayMetrics().densityDpi;
  }

  // map units (metres) per screen pixel
  private double resolution() {
    return mScale * METERS_PER_INCH / dpi();
  }

  private Point screenToMap(double sx, double sy) {
    double dx = sx - getWidth() / 2.0;
    double dy = getHeight() / 2.0 - sy;
    double a = Math.toRadians(mRotation);
    return new Point(mCenterX + (dx * Math.cos(a) + dy * Math.sin(a)) * resolution(),
        mCenterY + (-dx * Math.sin(a) + dy * Math.cos(a)) * resolution(), WEB_MERCATOR);
  }

  private double[] mapToScreen(double x, double y) {
    double dx = (x - mCenterX) / resolution();
    double dy = (y - mCenterY) / resolution();
    double a = Math.toRadians(mRotation);
    return new double[] {getWidth() / 2.0 + dx * Math.cos(a) - dy * Math.sin(a),
        getHeight() / 2.0 - (dx * Math.sin(a) + dy * Math.cos(a))};
  }
}
