/*
 * Maps pagination links; the next link's URL is read from the JSON key "href".
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

import com.squareup.moshi.Json

data class Links(
    val next: Link?
) {

    data class Link(
        @Json(name = "href")
        val url: String?
    )
}
