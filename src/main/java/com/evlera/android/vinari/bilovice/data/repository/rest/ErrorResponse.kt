/*
 * A BaseResponse with a status and an error whose isSuccessful always returns false.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

class ErrorResponse(status: Int, error: String?) :
    BaseResponse(status, error) {

    override fun isSuccessful() = false
}
