/*
 * Sealed set of error kinds a Resource carries, told apart with is because each kind is a class
 * with fresh instances; only NotFound holds data, and only Authentication can be subclassed.
 */
package com.evlera.android.vinari.bilovice.data.utils

/**
 * Identifies the kind of error a [Resource] reports.
 */
sealed class ErrorIdentification {
    class None : ErrorIdentification()
    class Unknown : ErrorIdentification()
    class Connection : ErrorIdentification()
    class Timeout : ErrorIdentification()
    class DataError : ErrorIdentification()
    class NotFound(val message: String?) : ErrorIdentification()
    open class Authentication : ErrorIdentification()
    class UserNotFoundOnDevice : ErrorIdentification()
}
