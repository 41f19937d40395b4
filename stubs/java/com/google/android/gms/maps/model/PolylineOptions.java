// Stand-in for Google Maps SDK (no rendering): polyline options with the SDK's defaults.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this one is not Parcelable and has no add() for single points, start or
 * end cap, or joint type.
 */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private boolean clickable;
    private int color = 0xff000000;
    private boolean geodesic;
    private List<PatternItem> pattern;
    private boolean visible = true;
    private float width = 10f;
    private float zIndex;

    public PolylineOptions() {
    }

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
    public PolylineOptions clickable(boolean clickable) { this.clickable = clickable; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions geodesic(boolean geodesic) { this.geodesic = geodesic; return this; }
    public PolylineOptions pattern(List<PatternItem> pattern) { this.pattern = pattern; return this; }
    public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public List<LatLng> getPoints() { return points; }
    public boolean isClickable() { return clickable; }
    public int getColor() { return color; }
    public boolean isGeodesic() { return geodesic; }
    public List<PatternItem> getPattern() { return pattern; }
    public boolean isVisible() { return visible; }
    public float getWidth() { return width; }
    public float getZIndex() { return zIndex; }
}
