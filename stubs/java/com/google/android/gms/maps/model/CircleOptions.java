// Stand-in for Google Maps SDK (no rendering): circle options (type only).
package com.google.android.gms.maps.model;

public final class CircleOptions {
    public CircleOptions() {
    }
}
