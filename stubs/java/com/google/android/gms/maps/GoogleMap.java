// Stand-in for Google Maps SDK (no rendering): the map keeps its objects, camera and map type and calls the registered callbacks.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay groundOverlay); }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnCameraIdleListener { void onCameraIdle(); }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private Marker infoWindowMarker;
    private View infoWindowView;

    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnGroundOverlayClickListener onGroundOverlayClickListener;
    private OnCircleClickListener onCircleClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    /** context (may be null) is used only for the location permission check of setMyLocationEnabled(true). */
    public GoogleMap(Context context) {
        this.context = context;
    }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }
    /**
     * Always returns true and never reads the style; the SDK parses the JSON and returns false
     * when it finds problems in it.
     */
    public boolean setMapStyle(MapStyleOptions style) { mapStyle = style; return true; }
    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) {
        // With a null context no permission is checked and my-location is turned on anyway; the
        // SDK throws SecurityException whenever neither location permission is granted.
        if (enabled && context != null
                && context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        myLocationEnabled = enabled;
    }

    /** Sets the camera at once; OnCameraIdleListener is called afterwards on the main looper. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        mainHandler.post(() -> { if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle(); });
    }
    public CameraPosition getCameraPosition() { return cameraPosition; }

    /**
     * A marker is added even when the options have no position; the SDK throws
     * IllegalArgumentException in that case.
     */
    public Marker addMarker(MarkerOptions options) { Marker m = new Marker(this, options); markers.add(m); return m; }
    public Polygon addPolygon(PolygonOptions options) { Polygon p = new Polygon(this, options); polygons.add(p); return p; }
    public Polyline addPolyline(PolylineOptions options) { Polyline p = new Polyline(this, options); polylines.add(p); return p; }
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) { GroundOverlay g = new GroundOverlay(this, options); groundOverlays.add(g); return g; }
    public Circle addCircle(CircleOptions options) { Circle c = new Circle(this, options); circles.add(c); return c; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClickListener = listener; }
    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) { onInfoWindowCloseListener = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }
    public void setOnPolygonClickListener(OnPolygonClickListener listener) { onPolygonClickListener = listener; }
    public void setOnPolylineClickListener(OnPolylineClickListener listener) { onPolylineClickListener = listener; }
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) { onGroundOverlayClickListener = listener; }
    public void setOnCircleClickListener(OnCircleClickListener listener) { onCircleClickListener = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }

    // ---- Stand-in only (no such members in the SDK): what the map holds, and a user's marker tap ----

    /** Live list of the markers on the map (removed ones are dropped); likewise the other getters below. */
    public List<Marker> getMarkers() { return markers; }
    public List<Polygon> getPolygons() { return polygons; }
    public List<Polyline> getPolylines() { return polylines; }
    public List<GroundOverlay> getGroundOverlays() { return groundOverlays; }
    public List<Circle> getCircles() { return circles; }
    public MapStyleOptions getMapStyle() { return mapStyle; }
    /** The marker whose info window is open, or null; getInfoWindowView() is the view the InfoWindowAdapter gave for it. */
    public Marker getInfoWindowMarker() { return infoWindowMarker; }
    public View getInfoWindowView() { return infoWindowView; }

    /**
     * A tap on a visible marker of this map: the OnMarkerClickListener gets it; unless it returns true, the default
     * follows (the marker's info window opens and the camera centres on the marker). Returns the listener's result.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) return false;
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        if (infoWindowMarker != marker) showInfoWindow(marker);
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
        return false;
    }

    /** Marker.showInfoWindow(): asks the InfoWindowAdapter (getInfoWindow, then getInfoContents); closes another open window. */
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) return;
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        }
        // Without a view from the adapter the default window needs a title.
        if (view == null && marker.getTitle() == null) return;
        if (infoWindowMarker != null && infoWindowMarker != marker) hideInfoWindow(infoWindowMarker);
        infoWindowMarker = marker;
        infoWindowView = view;
    }

    /** Marker.hideInfoWindow() (also on Marker.remove()): closes the marker's open window and calls OnInfoWindowCloseListener. */
    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) return;
        infoWindowMarker = null;
        infoWindowView = null;
        if (onInfoWindowCloseListener != null) onInfoWindowCloseListener.onInfoWindowClose(marker);
    }
}
