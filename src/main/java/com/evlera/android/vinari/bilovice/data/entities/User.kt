/*
 * Mutable user record for Moshi, reading accessToken from the JSON key access_token.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.squareup.moshi.Json

class User {

    var id: Long = -1
    @Json(name = "access_token") var accessToken: String? = ""
    var data: UserData? = null

    data class UserData(var id: Long)
}
