/*
 * Holds one winery record as read by Moshi: the @Json names map snake_case JSON keys onto these
 * properties, and every other property is read under its own name.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.squareup.moshi.Json

data class WineryReference (
    val id: Long,
    val note : String? = null,
    val name: String,
    val image: String?,
    val emails : List<String>?,
    val address : String?,
    @Json(name = "address_specified")
    val addressSpecification : String?,
    @Json(name = "company_number")
    val companyNumber : String?,
    @Json(name = "phone_numbers")
    val phoneNumbers : List<String>?,
    @Json(name = "winery_category_ids")
    val categoryIds : List<Long>?,
    val description : String?,
    val gps : Gps?,
    val number : Int,
    @Json(name = "is_open")
    val isOpen: Boolean,
    val webUrl : String,
    val hasAccommodation : Boolean,
    val deleted : Boolean
)
