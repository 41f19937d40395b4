/*
 * Immutable vineyard record with name, sort order, coordinates and two Int ids.
 */
package com.evlera.android.vinari.bilovice.data.entities

data class Vineyard(
    val id: Long,
    val name: String,
    val order: Int,
    val imageResId: Int,
    val descriptionResId: Int,
    val longitude: Double,
    val latitude: Double
)
