/*
 * Immutable winery category record holding its id, name and deleted flag.
 */
package com.evlera.android.vinari.bilovice.data.entities

data class WineryCategory(
    val id: Long,
    val name: String,
    val deleted: Boolean
)
