// Stand-in for the map vendor's SDK (a renderer): keeps the markers, polygons, camera and listeners it is given; draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition camera;
    private boolean cameraPending;
    private boolean loaded;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerDragListener markerDragListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean located;
    private AMapLocationClient locationClient;
    private Marker myLocationMarker;

    AMap(MapView view, AMapOptions options) {
        this.view = view;
        // without options the map opens on the SDK's default view (Beijing, zoom 10)
        camera = options != null && options.camera != null ? options.camera
                : new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Ignored here, so no map type, satellite included, is ever applied, unlike the SDK, which
     * switches its imagery.
     */
    public void setMapType(int type) {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    /** Moves at once; the change listener hears about the newest position on the main thread, as after a render. */
    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        if (cameraPending) return;
        cameraPending = true;
        handler.post(() -> {
            cameraPending = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        prune();
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** With moveToCenter the camera moves to the middle of the markers' bounds. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double south = 90, north = -90, west = 180, east = -180;
        for (MarkerOptions o : options) {
            Marker marker = addMarker(o);
            added.add(marker);
            LatLng p = marker.getPosition();
            if (p == null) continue;
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
        }
        if (moveToCenter && south <= north) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng((south + north) / 2, (west + east) / 2)));
        }
        return added;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean isKeepMyLocationOverlay) {
        for (Marker marker : markers) {
            if (!isKeepMyLocationOverlay || marker != myLocationMarker) marker.remove();
        }
        for (Polygon polygon : polygons) polygon.remove();
        polygons.clear();
        prune();
    }

    private void prune() {
        for (Iterator<Marker> it = markers.iterator(); it.hasNext(); ) {
            if (it.next().isRemoved()) it.remove();
        }
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /** For a caller standing in for the user's taps. */
    public List<OnMapClickListener> getOnMapClickListeners() {
        return mapClickListeners;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** For a caller standing in for the user's drags (move the marker with setPosition, then call the listener). */
    public OnMarkerDragListener getOnMarkerDragListener() {
        return markerDragListener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded) handler.post(this::notifyLoaded);
    }

    /** Called by the MapView at its first layout with a size. */
    void loaded() {
        if (loaded) return;
        loaded = true;
        handler.post(this::notifyLoaded);
    }

    private void notifyLoaded() {
        OnMapLoadedListener listener = mapLoadedListener;
        mapLoadedListener = null;
        if (listener != null) listener.onMapLoaded();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    /** Fixes come from the app's LocationSource if it set one, else from the device's GPS provider. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            located = false;
            if (locationSource != null) {
                locationSource.activate(this::onMyLocation);
            } else {
                locationClient = new AMapLocationClient(view.getContext());
                locationClient.setLocationListener(this::onMyLocation);
                locationClient.startLocation();
            }
        } else {
            if (locationSource != null) locationSource.deactivate();
            if (locationClient != null) locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void onMyLocation(Location location) {
        if (!myLocationEnabled || location == null) return;
        if (location instanceof AMapLocation && ((AMapLocation) location).getErrorCode() != 0) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (myLocationStyle.isMyLocationShowing()) {
            if (myLocationMarker == null || myLocationMarker.isRemoved()) {
                myLocationMarker = addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f));
            } else {
                myLocationMarker.setPosition(latLng);
            }
        }
        if (!located && myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        located = true;
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    void destroy() {
        setMyLocationEnabled(false);
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
