// Stand-in for Google Maps SDK (no rendering): a polygon kept by its GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final PolygonOptions options;
    private boolean clickable;
    private boolean visible;
    private float zIndex;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
        clickable = options.isClickable();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    public void remove() { map.getPolygons().remove(this); }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isClickable() { return clickable; }
    /**
     * Only this flag changes; nothing is drawn, and points, fill and stroke stay those of the
     * creating options.
     */
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public float getZIndex() { return zIndex; }
    public List<LatLng> getPoints() { return options.getPoints(); }
    public int getFillColor() { return options.getFillColor(); }
    public float getStrokeWidth() { return options.getStrokeWidth(); }
}
