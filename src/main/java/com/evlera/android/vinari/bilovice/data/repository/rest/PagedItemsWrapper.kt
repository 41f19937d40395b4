/*
 * Adds pagination links, read from the JSON key "_links", to an item list; the links may be null.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

import com.squareup.moshi.Json

class PagedItemsWrapper<T>(items: List<T>,
                           @Json(name = "_links")
                           val links: Links?
) :
    ItemsWrapper<T>(items)
