// Stand-in for Google Maps SDK (no rendering): a stroke pattern element (type only).
package com.google.android.gms.maps.model;

public class PatternItem {
}
