/*
 * Request body holding credentials, optional first and last names, device properties and an
 * optional role, all mutable. @field:Json puts the Moshi names first_name and last_name on the
 * backing fields.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker
import com.squareup.moshi.Json

data class TestRequestData(
    var email: String,
    var password: String,
    @field:Json (name = "first_name")
    var firstname: String? = null,
    @field:Json (name = "last_name")
    var lastname: String? = null,
    var device: DeviceTracker.DeviceProperties,
    var role: Int? = null
)
