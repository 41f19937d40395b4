// Stand-in for Google Maps SDK (no rendering): a circle kept by its GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {
    private final GoogleMap map;
    private boolean visible = true;

    /** Made by GoogleMap.addCircle. */
    public Circle(GoogleMap map, CircleOptions options) {
        // Options are ignored here, unlike the SDK.
        this.map = map;
    }

    public void remove() { map.getCircles().remove(this); }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
}
