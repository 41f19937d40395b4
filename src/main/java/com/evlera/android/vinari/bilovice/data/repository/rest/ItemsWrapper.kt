/*
 * Holds the list of items that a response payload carries.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

open class ItemsWrapper<T>(val items: List<T>)
