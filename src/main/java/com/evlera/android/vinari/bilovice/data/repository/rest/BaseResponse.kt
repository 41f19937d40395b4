package com.evlera.android.vinari.bilovice.data.repository.rest

import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification

/**
 * Envelope fields every reply carries: the application status code and an optional error message.
 */
abstract class BaseResponse(val status: Int, val error: String?) {

    open fun isSuccessful(): Boolean = status == 200 || status == 201

    /**
     * Only 404 passes the error message on; any other status, even 200 or 201, maps to Unknown, so
     * check isSuccessful() first.
     */
    fun mapToError(): ErrorIdentification = when (status) {
        401 -> ErrorIdentification.Authentication()
        404 -> ErrorIdentification.NotFound(error)
        else -> ErrorIdentification.Unknown()
    }
}
