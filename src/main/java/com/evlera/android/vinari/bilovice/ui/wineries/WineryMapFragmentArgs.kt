/*
 * Carries the map screen's target coordinates as two floats and converts them to and from a Bundle
 * under the keys "lat" and "lon". A missing key falls back to 0.0f, so an empty bundle yields lat
 * 0.0f and lon 0.0f.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.os.Bundle
import androidx.navigation.NavArgs

data class WineryMapFragmentArgs(
    val lat: Float = 0.0f,
    val lon: Float = 0.0f
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("lat", this.lat)
        result.putFloat("lon", this.lon)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WineryMapFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = WineryMapFragmentArgs::class.java.classLoader
            val __lat : Float
            if (bundle.containsKey("lat")) {
                __lat = bundle.getFloat("lat")
            } else {
                __lat = 0.0f
            }
            val __lon : Float
            if (bundle.containsKey("lon")) {
                __lon = bundle.getFloat("lon")
            } else {
                __lon = 0.0f
            }
            return WineryMapFragmentArgs(
                lat = __lat,
                lon = __lon
            )
        }
    }
}
