/*
 * Moshi-mapped accommodation period for a winery, with flags for deleted and full. Snake_case JSON
 * keys map onto Kotlin property names.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.squareup.moshi.Json

data class Accommodation(
        val id: Long,
        @Json(name = "date_from") val dateFrom: String,
        @Json(name = "date_to") val dateTo: String,
        @Json(name = "id_winery") val wineryId: Long,
        val deleted: Boolean,
        @Json(name = "is_full") val full: Boolean
)
{
        companion object
        {
                // Pattern matching the dateFrom and dateTo strings.
                const val DATE_FORMAT = "yyyy-MM-dd"
        }
}
