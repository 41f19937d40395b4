/*
 * Adds a nullable payload of type T to the status and error of BaseResponse.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

open class DataResponse<T>(status: Int, error: String?, val data: T?) :
    BaseResponse(status, error)
