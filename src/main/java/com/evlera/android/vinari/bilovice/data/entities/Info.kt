/*
 * Info entry whose JSON keys match the property names directly.
 */
package com.evlera.android.vinari.bilovice.data.entities

data class Info(
        val id: Long,
        val title: String,
        val content: String,
        val visible: Boolean,
        val order: Long)
