/*
 * Map coordinates read by Moshi, where the JSON key "lng" fills lon.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.squareup.moshi.Json

data class Gps(
        val lat: Double,
        @Json(name = "lng") val lon: Double
)
