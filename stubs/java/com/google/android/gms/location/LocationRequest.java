// Stand-in for fused location (Google Play services): update interval and priority, with the SDK's defaults.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = 102;

    public LocationRequest() {
    }

    public long getInterval() { return interval; }
    /**
     * Negative millis are stored as given here, where the SDK throws IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public long getFastestInterval() { return fastestInterval; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }
    public int getPriority() { return priority; }
    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
}
