// Stand-in for Google Maps SDK (no rendering): an icon image (null bitmap = default marker).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in only: the image given to BitmapDescriptorFactory.fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
