/*
 * Moshi-mapped news item, with JSON name, text and created_at renamed to title, content and
 * timestampUTC.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.squareup.moshi.Json

data class News(
        val id: Long,
        @Json(name = "name") val title: String,
        @Json(name = "text") val content: String,
        @Json(name = "created_at") val timestampUTC: Long,
        val deleted: Boolean,
        val read: Boolean
)
{
    /**
     * Multiplies created_at by 1000 (seconds to milliseconds), so 1700 becomes 1700000.
     */
    val timestamp get() = timestampUTC * 1000
}
