/*
 * A RelativeLayout that holds a GoogleMap taken from a CMapFragment. It inflates its own zoom,
 * my-location and satellite controls and passes each map event on to lists of registered
 * listeners. initMap must run with the host activity before camera, marker and setting calls do
 * anything, because until then the static map is null and those calls are skipped. The map, both
 * overlays, their enable flags and the last camera position are static, so every instance shares
 * them, as do drawOverlays and dispatchTouch. The first layout places the camera according to
 * initialMode. The satellite or normal choice is stored in a preference.
 */
package com.zalnotec.cmap;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.GoogleMap.OnCameraChangeListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalnotec.overlay.MapOverlayLayer;
import com.zalnotec.utils.AppUtils;
import com.zalnotec.utils.PrefsHelper;
import com.quaberix.views.CButton;
import com.quaberix.views.CLinearLayout;
import com.quaberix.views.CToggleButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tr.gov.dorvonia.ibbceptrafik.R;

public class CGoogleMap extends RelativeLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, OnCameraChangeListener,
        OnMapClickListener, OnMapLoadedCallback, OnMapLongClickListener,
        OnMyLocationChangeListener, MapEventListener {

    /**
     * The map overlay is drawn only at or above this zoom. For example, 9.6 (the east-center
     * start) hides it and 12.0 (the west-center start) shows it.
     */
    private static final float ZOOM_THRESHOLD = 10.8F;
    /**
     * Both overlays are rebuilt on each successful initMap and read by the static drawOverlays and
     * dispatchTouch, so all instances see the latest pair.
     */
    private static MapOverlayLayer mapOverlay;
    private static InfoOverlay infoOverlay;
    Activity activity;
    CMapFragment mapFragment;
    private CToggleButton satelliteToggle;
    private CButton zoomOutButton, zoomInButton, myLocationButton;
    private UiSettings uiSettings;
    /**
     * Holds the Marker objects returned by addMarker. The list is created only in initMap, so it
     * stays null until a map has been found there.
     */
    private LinkedList markers;
    /**
     * Guards onLayout so the initial camera placement runs on the first layout pass only.
     */
    private boolean initialized = false;
    private Context context;
    public static final int MODE_EAST_CENTER = 0;
    public static final int MODE_LAST_KNOWN = 1;
    public static final int MODE_WEST_CENTER = 2;
    public static final int MODE_DEFAULT = 0;
    /**
     * Read once, on the first layout. It must be set before this view is laid out to have any
     * effect. MODE_DEFAULT has the same value as MODE_EAST_CENTER.
     */
    public static int initialMode = MODE_LAST_KNOWN;
    public static LatLng eastCenter = new LatLng(41.0926620, 28.9882920);
    public static LatLng westCenter = new LatLng(41.04665956842981,
            29.030558019876484);
    public static LatLng southCenter = new LatLng(41.013501, 28.955018);
    public static LatLng northCenter = new LatLng(41.052395, 29.009616);
    private static GoogleMap map;
    private static boolean overlayEnabled = true;
    private static boolean infoOverlayEnabled = true;
    /**
     * Stored after camera listeners have run. It is null until the first camera change, and while
     * it is null drawOverlays skips the map overlay.
     */
    private static CameraPosition lastCameraPosition;
    /**
     * Starts at southCenter and is replaced only by a non-null fix in onMyLocationChange.
     */
    private LatLng myLocation = southCenter;
    private boolean useOverlay = true;

    /**
     * addCameraChangeListener avoids duplicates by equals. Adding straight to this public list
     * skips that check.
     */
    public LinkedList cameraListeners = new LinkedList();

    private LinkedList mapLoadedCallbacks = new LinkedList();

    private LinkedList mapClickListeners = new LinkedList();

    private LinkedList mapLongClickListeners = new LinkedList();

    /**
     * When the zoom-in listener list is non-empty, its listeners replace the default zoom-in on
     * button click. The zoom-out and my-location lists work the same way for their buttons.
     */
    private LinkedList zoomInListeners = new LinkedList();

    private LinkedList zoomOutListeners = new LinkedList();

    private LinkedList myLocationClickListeners = new LinkedList();
    private LinkedList myLocationListeners = new LinkedList();

    /**
     * Unlike the camera, click and load lists, this one takes duplicates, so a listener added
     * twice is notified twice.
     */
    private List eventListeners = new ArrayList();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Inflates the control layout and wires the buttons. The satellite toggle gets its listener
     * only in initMap, after its saved state is restored.
     */
    public CGoogleMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.c_google_map_layout, null);
        // The inflated layout must be attached before the findViewById calls on this view can
        // reach the buttons inside it.
        addView(layout);
        satelliteToggle = (CToggleButton) layout.findViewById(R.id.c_map_uydu_harita);
        zoomOutButton = (CButton) findViewById(R.id.c_map_zoom_out);
        zoomOutButton.setOnClickListener(this);
        zoomInButton = (CButton) findViewById(R.id.c_map_zoom_in);
        zoomInButton.setOnClickListener(this);
        myLocationButton = (CButton) findViewById(R.id.c_map_konumum);
        myLocationButton.setOnClickListener(this);
        // Values other than -1 are used as pixels as given, so here the margin is 115 or 200 px.
        // onConfigurationChanged passes -1 to get the dp-converted sizes instead.
        updateBottomMargin(context.getResources().getConfiguration().orientation, 115, 200);

    }

    /**
     * Picks the bottom margin for the button column by orientation, with -1 meaning 115 dp in
     * landscape or 200 dp in portrait. Any other orientation leaves the margin as it was.
     */
    private void updateBottomMargin(int orientation, int landscapeValue, int portraitValue) {
        CLinearLayout itemsLayout = (CLinearLayout) findViewById(R.id.liner_layout_map_items);
        RelativeLayout.LayoutParams itemsLayoutParams = (RelativeLayout.LayoutParams) itemsLayout
                .getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemsLayoutParams.bottomMargin = landscapeValue == -1 ? AppUtils.dpToPx(115, context) : landscapeValue;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            itemsLayoutParams.bottomMargin = portraitValue == -1 ? AppUtils.dpToPx(200, context) : portraitValue;
        }
        itemsLayout.setLayoutParams(itemsLayoutParams);
    }

    /**
     * Static, so a canvas can be handed in without an instance. The map overlay is drawn first and
     * the info overlay after it, so the info overlay paints on top.
     */
    public static void drawOverlays(Canvas c) {
        if (lastCameraPosition != null
                && lastCameraPosition.zoom >= ZOOM_THRESHOLD
                && mapOverlay != null && overlayEnabled) {
            mapOverlay.draw(c);
        }
        // Unlike the map overlay, the info overlay is drawn at any zoom and even before the first
        // camera change.
        if (infoOverlayEnabled)
            if (infoOverlay != null) {
                infoOverlay.draw(c);
            }
    }

    private void moveCameraTo(LatLng center) {
        // Jumps without animation to zoom 12.1, with bearing and tilt reset to 0.
        if (map != null)
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            center, 12.1F, 0, 0)));
    }

    // Returns true when the info overlay consumed the touch.
    public static boolean dispatchTouch(MotionEvent e) {
        // The map overlay receives every event when enabled, and its result is ignored, so it
        // still sees touches that the info overlay goes on to consume.
        if (mapOverlay != null && overlayEnabled) {
            mapOverlay.onTouch(e);
        }
        boolean fired = false;
        if (infoOverlayEnabled)
            if (infoOverlay != null) {
                fired = infoOverlay.onTouch(e);
            }
        if (fired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Zoom 9.6 is below ZOOM_THRESHOLD, so the map overlay stays hidden until the user zooms in.
     */
    private void moveToEastCenter() {
        if (map != null)
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            eastCenter, 9.6F, 0, 0)));

    }

    private void moveToWestCenter() {
        if (map != null)
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            westCenter, 12.0F, 0, 0)));

    }

    public GoogleMap getMap() {
        return map;
    }

    /**
     * Kept markers are what zoomToMarkers fits. clearMarkers only forgets them; clearMap also
     * removes them from the map. Without a map nothing is added and null is returned.
     */
    public Marker addMarker(MarkerOptions options) {
        if (map != null) {
            markers.add(map.addMarker(options));
            return (Marker) markers.getLast();
        }
        return null;
    }

    public Polyline addPolyline(PolylineOptions options) {
        return map != null ? map.addPolyline(options) : null;
    }

    /**
     * Uses the map's current fix rather than the myLocation field. With no map or no fix the
     * camera does not move.
     */
    public void moveToMyLocation(float zoom) {
        Location location = null;
        if (map != null) {
            location = map.getMyLocation();
        }
        if (location != null) {
            animateToLocation(location, zoom);
        }
    }

    /**
     * Any exception, such as an unknown resource id, is ignored and the background is left
     * unchanged.
     */
    public void setZoomInBackground(int resource) {
        try {
            zoomInButton.setBackgroundResource(resource);
        } catch (Exception e) {
        }
    }

    /**
     * LatLngBounds.Builder.build throws when nothing was included. Because of the catch, an empty
     * marker list, or a null one before initMap, leaves the camera where it is.
     */
    public void zoomToMarkers(Context context) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : (LinkedList<Marker>) markers) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            CameraUpdate updates = CameraUpdateFactory.newLatLngBounds(bounds,
                    AppUtils.parseDimension("100%w", context));
            if (map != null) {
                map.animateCamera(updates);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Carries the current bearing and tilt over to the new target, so only the position and zoom
     * change.
     */
    public void animateToLocation(Location location, float zoom) {
        if (location != null) {
            CameraPosition camPos = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location
                            .getLongitude())).zoom(zoom)
                    .bearing(getCameraPosition().bearing)
                    .tilt(getCameraPosition().tilt).build();
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
            }
        }
    }

    public void addZoomInListener(View.OnClickListener listener) {
        zoomInListeners.add(listener);
    }

    public void moveCamera(CameraUpdate update) {
        if (map != null) {
            map.moveCamera(update);
        }

    }

    /**
     * Animates over duration milliseconds without a completion callback.
     */
    public void animateCameraWithPadding(CameraUpdate cameraUpdate, int duration,
                                         Object object) {
        if (map != null) {
            map.animateCamera(cameraUpdate, duration, null);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        if (map != null) {
            map.setInfoWindowAdapter(adapter);
        }
    }

    public void addCameraChangeListener(OnCameraChangeListener listener) {
        // Holds the index of an equal listener, or -1 when none is present. For example, adding
        // mapOverlay twice still leaves one entry.
        int size = cameraListeners.indexOf(listener);
        if (size == -1) {
            cameraListeners.add(listener);
        }
    }

    public void setInfoWindowClickListener(OnInfoWindowClickListener listener) {
        if (map != null) {
            map.setOnInfoWindowClickListener(listener);
        }
    }

    public void addMapClickListener(OnMapClickListener listener) {
        int idx = mapClickListeners.indexOf(listener);
        if (idx == -1) {
            mapClickListeners.add(listener);
        }
    }

    public void addMapLoadedCallback(OnMapLoadedCallback callback) {
        int idx = mapLoadedCallbacks.indexOf(callback);
        if (idx == -1) {
            mapLoadedCallbacks.add(callback);
        }
    }

    public void addMapLongClickListener(OnMapLongClickListener listener) {
        int idx = mapLongClickListeners.indexOf(listener);
        if (idx == -1) {
            mapLongClickListeners.add(listener);
        }
    }

    public void setMarkerClickListener(OnMarkerClickListener listener) {
        if (map != null)
            map.setOnMarkerClickListener(listener);

    }

    public void setMyLocationChangeListener(OnMyLocationChangeListener l) {
        if (map != null) {
            map.setOnMyLocationChangeListener(l);
        }
    }

    /**
     * Unlike animateToLocation, bearing and tilt are not carried over, so they fall back to the
     * builder's defaults.
     */
    public void animateToPosition(LatLng latLng, float zoom) {
        if (latLng != null && map != null) {
            CameraPosition camPos = new CameraPosition.Builder().target(
                    new LatLng(latLng.latitude, latLng.longitude)).zoom(zoom)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
        }
    }

    public void addEventListener(MapEventListener eventListener) {
        eventListeners.add(eventListener);
    }

    public void addOverlayItem(OverlayItem item) {
        if (infoOverlayEnabled)
            if (infoOverlay != null) {
                infoOverlay.addItem(item);
            }
    }

    /**
     * Points with a latitude or longitude of exactly 0 are skipped as unset. If every point is
     * skipped, build throws and the catch leaves the camera unmoved.
     */
    public void zoomToBounds(List locations) {
        try {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng loc : (List<LatLng>) locations) {
                if (loc.latitude == 0D || loc.longitude == 0D) {
                    continue;
                }
                builder.include(loc);

            }

            LatLngBounds bounds = builder.build();
            // The bounds are fitted into a fixed 700 by 700 pixel box, whatever the size of the
            // view.
            int width = 700;
            int height = 700;
            int padding = AppUtils.parseDimension("70%w", context);
            CameraUpdate updates = CameraUpdateFactory.newLatLngBounds(bounds,
                    width, height, padding);
            if (map != null) {
                map.animateCamera(updates);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The flag is static, so it applies to every instance. If no overlay exists yet, initMap
     * applies the flag when it builds one.
     */
    public void setOverlayEnabled(boolean state) {
        overlayEnabled = state;
        if (mapOverlay != null) {
            mapOverlay.setActive(state);
        }
    }

    /**
     * Returns false and wires nothing when the fragment gives no map. On success it points the
     * map's callbacks at this view, restores the map type and builds the overlays.
     */
    public boolean initMap(FragmentActivity fm) {
        this.activity = fm;
        boolean result = true;
        mapFragment = (CMapFragment) fm.getSupportFragmentManager().findFragmentById(R.id.map);
        map = mapFragment.getMap();
        if (map != null) {
            new MapInitializer(this, fm);
            // This view becomes the map's location listener. A later setMyLocationChangeListener
            // call replaces it, which stops myLocation updates and the myLocationListeners
            // fan-out.
            map.setOnMyLocationChangeListener(this);
            uiSettings = map.getUiSettings();
            markers = new LinkedList();
            if (uiSettings != null) {
                uiSettings.setZoomControlsEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);
            }
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
            enableMyLocation(true);
            map.setOnCameraChangeListener(this);
            map.setOnMapLongClickListener(this);
            map.setOnMapClickListener(this);
            map.setOnMapLoadedCallback(this);
            mapFragment.registerListener(this);
            // A stored true means a normal map, and a checked toggle means satellite. The state is
            // restored before the listener is attached, so it neither fires onCheckedChanged nor
            // writes the preference back; the map type is set to match here.
            satelliteToggle.setChecked(!PrefsHelper.SettingsStore.getBoolean(fm, "mapTypeTag", true));
            map.setMapType(satelliteToggle.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
            satelliteToggle.setOnCheckedChangeListener(this);
            MapOverlayLayer.cache.invalidate();
            if (useOverlay) {
                mapOverlay = new MapOverlayLayer(this, fm);
                // Pushes the current static flag into the new overlay, since the overlay did not
                // exist when the flag was last set.
                setOverlayEnabled(overlayEnabled);
                // The overlays get camera and load events through this view's fan-out lists, not
                // from the map directly.
                addCameraChangeListener(mapOverlay);
                addMapLoadedCallback(mapOverlay);
            }
            if (infoOverlayEnabled) {
                infoOverlay = new InfoOverlay(this, fm);
                addCameraChangeListener(infoOverlay);
                addMapLoadedCallback(infoOverlay);
            }

        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void notifyEventListeners() {
        for (MapEventListener listener : (List<MapEventListener>) eventListeners) {
            listener.notifyEventListeners();
        }
    }

    public void setZoomOutBackground(int resource) {
        try {
            zoomOutButton.setBackgroundResource(resource);
        } catch (Exception e) {
        }
    }

    public void addZoomOutListener(View.OnClickListener listener) {
        zoomOutListeners.add(listener);
    }

    public void animateCameraUpdate(CameraUpdate cameraUpdate) {
        if (map != null) {
            map.animateCamera(cameraUpdate);
        }
    }

    public void addMyLocationListener(OnMyLocationChangeListener l) {
        myLocationListeners.add(l);
    }

    public void enableMyLocation(boolean enabled) {
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Skipped while the map overlay is disabled, so refreshes requested in that state are lost,
     * not queued.
     */
    public void refreshOverlay() {
        if (overlayEnabled && mapOverlay != null) {
            mapOverlay.refresh();
        }
    }

    public void setMyLocationBackground(int resource) {
        try {
            myLocationButton.setBackgroundResource(resource);
        } catch (Exception e) {
        }
    }

    public void addMyLocationClickListener(View.OnClickListener listener) {
        myLocationClickListeners.add(listener);
    }

    public void setMyLocationVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        myLocationButton.setVisibility(visibility);
    }

    public GoogleMap getMapInstance() {
        return map;
    }

    public void setSatelliteButtonVisible(boolean visible) {

        if (visible) {
            satelliteToggle.setVisibility(View.VISIBLE);
        } else {
            satelliteToggle.setVisibility(View.INVISIBLE);
        }
    }

    public void clearMarkers() {
        if (markers != null) {
            markers.clear();
        }
    }

    public void setBuildingsEnabled(boolean enabled) {
        if (map != null) {
            map.setBuildingsEnabled(enabled);
        }
    }

    public void clearMap() {
        if (markers != null) {
            markers.clear();
        }
        if (map != null) {
            map.clear();
        }
    }

    public void setZoomButtonsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        zoomInButton.setVisibility(visibility);
        zoomOutButton.setVisibility(visibility);
    }

    public LatLng getCameraTarget() {
        return map != null ? map.getCameraPosition().target : null;
    }

    public void setCompassEnabled(boolean enabled) {
        if (uiSettings != null) {
            uiSettings.setCompassEnabled(enabled);
        }
    }

    /**
     * Once initMap has attached the listener, setChecked(true) on an unchecked toggle fires
     * onCheckedChanged, which calls this method again. That inner setChecked makes no change and
     * fires nothing, so the map type and preference are just written twice. A stored false means
     * satellite.
     */
    public void setSatelliteMap() {
        if (map != null) {
            satelliteToggle.setChecked(true);
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            PrefsHelper.SettingsStore.putBoolean(activity, "mapTypeTag", false);
        }
    }

    /**
     * Mirror of setSatelliteMap: it unchecks the toggle, shows the normal map and stores true.
     */
    public void setNormalMap() {
        if (map != null) {
            satelliteToggle.setChecked(false);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            PrefsHelper.SettingsStore.putBoolean(activity, "mapTypeTag", true);
        }
    }

    public void zoomIn() {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Needs a context with location access. When only one provider has a fix, that fix is used.
     * With neither, the camera goes to westCenter at zoom 11.2.
     */
    public void moveToLastKnownLocation() {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            if (networkLocation != null) {
                float accuracy = location.getAccuracy();
                float networkAccuracy = networkLocation.getAccuracy();
                if (accuracy <= networkAccuracy) {
                    moveCameraTo(new LatLng(networkLocation.getLatitude(),
                            networkLocation.getLongitude()));
                } else {
                    moveCameraTo(new LatLng(location.getLatitude(), location
                            .getLongitude()));
                }
            }
            moveCameraTo(new LatLng(location.getLatitude(),
                    location.getLongitude()));
        } else {
            if (networkLocation != null) {
                moveCameraTo(new LatLng(networkLocation.getLatitude(),
                        networkLocation.getLongitude()));
            } else {
                if (map != null)
                    map.moveCamera(CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(westCenter,
                                    11.2F, 0f, 0f)));
            }
        }

    }

    public CameraPosition getCameraPosition() {
        return map != null ? map.getCameraPosition() : null;
    }

    public Projection getProjection() {
        return map != null ? map.getProjection() : null;
    }

    public LatLng getMyLatLng() {
        return myLocation;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Listeners run before lastCameraPosition is updated, so a redraw started during a
        // callback still sees the previous zoom.
        for (OnCameraChangeListener listener : (LinkedList<OnCameraChangeListener>) cameraListeners) {
            listener.onCameraChange(cameraPosition);
        }
        lastCameraPosition = cameraPosition;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.equals(satelliteToggle) && map != null) {
            if (isChecked) {
                setSatelliteMap();
            } else {
                setNormalMap();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(myLocationButton)) {
            // When location is off, the button does nothing, and registered listeners are not
            // called either.
            if (AppUtils.isLocationEnabled(context)) {
                if (myLocationClickListeners.isEmpty()) {
                    moveToMyLocation(14.0F);
                } else {
                    for (View.OnClickListener listener : (LinkedList<View.OnClickListener>) myLocationClickListeners) {
                        listener.onClick(myLocationButton);
                    }
                }
            }
        } else if (view.equals(zoomInButton)) {
            if (zoomInListeners.isEmpty()) {
                zoomIn();
            } else {
                for (View.OnClickListener listener : (LinkedList<View.OnClickListener>) zoomInListeners) {
                    listener.onClick(zoomInButton);
                }
            }
        } else if (view.equals(zoomOutButton)) {
            if (zoomOutListeners.isEmpty()) {
                zoomOut();
            } else {
                for (View.OnClickListener listener : (LinkedList<View.OnClickListener>) zoomOutListeners) {
                    listener.onClick(zoomOutButton);
                }
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Passing -1 selects the dp-converted margins for the new orientation.
        updateBottomMargin(newConfig.orientation, -1, -1);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first placement waits for layout, which happens after construction. If initMap has
        // not yet supplied a map, these moves do nothing and initialized stays true.
        if (!initialized) {
            initialized = true;
            AppUtils.adjustLayout(this, context);
            if (initialMode == MODE_WEST_CENTER) {
                moveToWestCenter();
            } else if (initialMode == MODE_EAST_CENTER) {
                moveToEastCenter();
            } else if (initialMode == MODE_LAST_KNOWN) {
                moveToLastKnownLocation();
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMapClick(LatLng point) {
        for (OnMapClickListener listener : (LinkedList<OnMapClickListener>) mapClickListeners) {
            listener.onMapClick(point);
        }
    }

    @Override
    public void onMapLoaded() {
        for (OnMapLoadedCallback callback : (LinkedList<OnMapLoadedCallback>) mapLoadedCallbacks) {
            callback.onMapLoaded();
        }

    }

    @Override
    public void onMapLongClick(LatLng point) {
        for (OnMapLongClickListener listener : (LinkedList<OnMapLongClickListener>) mapLongClickListeners) {
            listener.onMapLongClick(point);
        }

    }

    @Override
    public void onMyLocationChange(Location location) {
        // Null fixes are dropped, so myLocation keeps its last value and listeners are not called.
        if (location != null) {
            myLocation = new LatLng(location.getLatitude(),
                    location.getLongitude());
            for (OnMyLocationChangeListener listener : (LinkedList<OnMyLocationChangeListener>) myLocationListeners) {
                listener.onMyLocationChange(location);
            }
        }

    }

    public Location getMyLocation() {
        return map != null ? map.getMyLocation() : null;
    }

    /**
     * Replays the current position through the camera listeners and lastCameraPosition, then
     * schedules a redraw so overlays repaint without a real camera move. Without a map, null is
     * passed on.
     */
    public void refreshCamera() {
        onCameraChange(getCameraPosition());
        postInvalidate();
    }
}
