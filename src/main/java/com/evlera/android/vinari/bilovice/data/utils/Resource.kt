package com.evlera.android.vinari.bilovice.data.utils

/**
 * State of a resource; tested with `is`.
 */
sealed class Status

/**
 * Statuses are singletons, so they can also be compared by identity.
 */
object SuccessStatus : Status()

object ErrorStatus : Status()

object LoadingStatus : Status()

object NotStartedStatus : Status()

/**
 * Data together with the state of obtaining it and, for errors, what went wrong.
 */
class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val errorIdentification: ErrorIdentification = ErrorIdentification.None()
) {

    /**
     * Keeps status and error and maps the data; null data stays null.
     */
    fun <R> mapData(mapper: (T) -> R): Resource<R> = Resource(status, data?.let { mapper(it) }, errorIdentification)

    companion object {
        // success and notStarted keep the default error None; only error() sets another.
        fun <T> success(data: T): Resource<T> = Resource(SuccessStatus, data)

        fun <T> error(e: ErrorIdentification, data: T? = null): Resource<T> = Resource(ErrorStatus, data, e)

        // data is optional, so a loading or error resource can still carry data.
        fun <T> loading(data: T? = null): Resource<T> = Resource(LoadingStatus, data)

        fun <T> notStarted(): Resource<T> = Resource(NotStartedStatus)
    }
}
