// Stand-in for Google Maps SDK (no rendering): a fragment with a blank view that hands out a GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As with the SDK, a new view gets a new, empty map.
        map = null;
    }

    /** Delivers the map on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }

    /** Stand-in only: the map of the current view (created on first use). */
    public GoogleMap getMap() {
        if (map == null) {
            Context context = getContext();
            map = new GoogleMap(context == null ? null : context.getApplicationContext());
        }
        return map;
    }
}
