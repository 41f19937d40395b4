/*
 * Wraps a single User so that it is nested under the property name user.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

import com.evlera.android.vinari.bilovice.data.entities.User

data class UserWrapper (
    val user: User
)
