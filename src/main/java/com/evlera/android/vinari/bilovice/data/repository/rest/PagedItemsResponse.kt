/*
 * Like ItemsResponse, but getNextPage follows data, links, next and url, returning null if any
 * step is null.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

class PagedItemsResponse<T>(status: Int, error: String?, data: PagedItemsWrapper<T>?) :
    DataResponse<PagedItemsWrapper<T>?>(status, error, data) {

    fun getItems() = data?.items
    fun getNextPage() = data?.links?.next?.url
}
