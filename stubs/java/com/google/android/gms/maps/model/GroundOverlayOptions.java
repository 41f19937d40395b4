// Stand-in for Google Maps SDK (no rendering): ground overlay options.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private float bearing;
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private boolean visible = true;
    private float zIndex;

    public GroundOverlayOptions() {
    }

    /**
     * Only visible is read back; bearing, image, bounds and zIndex stay unused, unlike in the SDK.
     */
    public GroundOverlayOptions bearing(float bearing) { this.bearing = bearing; return this; }
    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public boolean isVisible() { return visible; }
}
