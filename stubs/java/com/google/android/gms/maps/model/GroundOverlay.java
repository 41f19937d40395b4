// Stand-in for Google Maps SDK (no rendering): a ground overlay kept by its GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class GroundOverlay {
    private final GoogleMap map;
    private boolean visible;

    /** Made by GoogleMap.addGroundOverlay. */
    public GroundOverlay(GoogleMap map, GroundOverlayOptions options) {
        this.map = map;
        visible = options.isVisible();
    }

    public void remove() { map.getGroundOverlays().remove(this); }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
}
