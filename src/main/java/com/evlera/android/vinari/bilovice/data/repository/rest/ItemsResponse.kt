/*
 * A response whose payload wraps a list; getItems returns null when the payload is absent.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

class ItemsResponse<T>(status: Int, error: String?, data: ItemsWrapper<T>?) :
    DataResponse<ItemsWrapper<T>?>(status, error, data) {

    fun getItems() = data?.items
}
