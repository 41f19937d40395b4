/*
 * Base for repositories that wraps Retrofit calls, exposed as RxJava Singles, into Resource values
 * that carry either data or an ErrorIdentification. The sync operators add a timeout, retries and
 * the io scheduler. They then route non-2xx responses, failed response bodies and thrown errors
 * through the parse helpers, so callers get failures as Resource values. The perform*Action and
 * stateDependentFlatMap extensions branch on a Resource's status, so side effects or follow-up
 * calls run only for the matching state. handleAsPagedSync follows next-page tokens recursively
 * and reports each batch along the way.
 */
package com.evlera.android.vinari.bilovice.data.base

import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.BaseResponse
import com.evlera.android.vinari.bilovice.data.repository.rest.ErrorResponse
import com.evlera.android.vinari.bilovice.data.repository.rest.PagedItemsResponse
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.data.utils.SuccessStatus
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

abstract class BaseRepository(val db: DactylDatabase,
                              protected val api: RestApi,
                              protected val basicPersistence: PersistenceInterface,
                              protected val retrofit: Retrofit) {

    companion object {
        /**
         * Passed to retry, so a failing call is resubscribed up to three more times, which makes
         * at most four attempts.
         */
        const val SYNC_RETRY_ATTEMPTS = 3L
        /**
         * Timeout sits before retry, so each attempt gets its own 15-second window, and a timeout
         * is retried like any other thrown error.
         */
        const val SYNC_TIMEOUT_SECONDS = 15L
    }

    /**
     * Format string for Timber that prefixes each message with the concrete subclass name.
     */
    val TIMBER_TAG = "${javaClass.simpleName}: %s"
    /**
     * Built only when parseFailedResponse first needs it, and has no custom adapters.
     */
    protected val moshi by lazy {
        Moshi.Builder()
                .build()
    }

    /**
     * The Response wrapper does not throw on non-2xx codes, so isSuccessful decides the outcome
     * here, and retry covers only thrown errors such as network failures or timeouts. The body is
     * discarded, and success carries a placeholder Any.
     */
    protected fun <U, T : Response<U>> Single<T>.asVoidSyncOperation(retries: Long = SYNC_RETRY_ATTEMPTS): Single<Resource<Any>> {
        return this
                .timeout(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retry(retries)
                .map {
                    if (it.isSuccessful) {
                        Resource.success(Any())
                    } else {
                        // Only the errorIdentification is kept, so the result type changes from
                        // Resource<U> to Resource<Any>.
                        Resource.error(parseFailedResponse(it).errorIdentification)
                    }
                }.onErrorReturn {
                    parseErrorReturn<Any>(it)
                }
                .subscribeOn(Schedulers.io())
                .doOnDispose { Timber.d(TIMBER_TAG, "Call with void data disposed") }
    }

    /**
     * Same pipeline as asVoidSyncOperation, but the body is kept. A body that is a BaseResponse is
     * also checked for its own success flag, so a 200 response that reports failure becomes an
     * error Resource.
     */
    protected fun <U, T : Response<U>> Single<T>.asSyncOperation(retries: Long = SYNC_RETRY_ATTEMPTS): Single<Resource<U>> {
        return this
                .timeout(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retry(retries)
                .map { response: Response<U> ->
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody is BaseResponse) {
                            if (responseBody.isSuccessful()) {
                                // A successful response with no body throws here, and
                                // onErrorReturn then maps it to Unknown.
                                Resource.success(response.body()!!)
                            } else {
                                Resource.error(responseBody.mapToError())
                            }
                        } else {
                            Resource.success(response.body()!!)
                        }

                    } else {
                        // A non-2xx status goes through error-body parsing rather than being
                        // thrown.
                        parseFailedResponse(response)
                    }

                }.onErrorReturn { throwable ->
                    parseErrorReturn(throwable)

                }
                .subscribeOn(Schedulers.io())
                .doOnDispose { Timber.d(TIMBER_TAG, "Call disposed") }
    }

    protected fun <T> parseFailedResponse(response: Response<T>): Resource<T> {
        return try {
            // Any failure here, including a null or unreadable error body, drops to the converter
            // and then to Unknown, so this method never throws. Reading a peek leaves the body for
            // the converter.
            val jsonError = moshi.adapter(ErrorResponse::class.java)
                    .fromJson(response.errorBody()?.source()?.peek()!!)!!
            Resource.error(jsonError.mapToError())
        } catch (e: Exception) {
            // Fall back to the Retrofit converter when Moshi cannot read the error body
            try {
                parseErrorBody(response.errorBody()!!)
            } catch (e: Exception) {
                // Reached when the error body is null, so the !! fails, or when the converter
                // cannot read it.
                Resource.error(ErrorIdentification.Unknown())
            }
        }
    }

    /**
     * Logs every throwable at info level, then maps it to an ErrorIdentification by its type. Any
     * type not listed becomes Unknown.
     */
    private fun <T> parseErrorReturn(throwable: Throwable): Resource<T> {
        Timber.i(throwable)
        return if (throwable is UnknownHostException) {
            Resource.error(ErrorIdentification.Connection())
        } else if (throwable is HttpException) {
            // A 401 maps straight to Authentication without reading the body. This is the case
            // performUnauthorizedAction matches.
            if (throwable.code() == 401) {
                Resource.error(ErrorIdentification.Authentication())
            } else {
                val errorBody = throwable.response()?.errorBody()
                if (errorBody != null) {
                    parseErrorBody(errorBody)
                } else {
                    Resource.error(ErrorIdentification.Unknown())
                }
            }
        } else if (throwable is TimeoutException) {
            // Thrown by the timeout operator once every retry has also timed out.
            Resource.error(ErrorIdentification.Timeout())
        } else if (throwable is JsonDataException) {
            // Raised by Moshi when the body JSON does not match the expected type.
            Resource.error(ErrorIdentification.DataError())
        } else {
            Resource.error(ErrorIdentification.Unknown())
        }
    }

    /**
     * Uses the converter registered on the Retrofit instance for ErrorResponse, and passes the
     * class's annotations to the converter lookup.
     */
    private fun <T> parseErrorBody(errorBody: ResponseBody): Resource<T> {
        val converter: Converter<ResponseBody, ErrorResponse> = retrofit
                .responseBodyConverter<ErrorResponse>(
                        ErrorResponse::class.java, ErrorResponse::class.java.annotations
                )
        val apiError = converter.convert(errorBody)
        return Resource.error(apiError!!.mapToError())

    }

    protected fun <T> Single<Resource<T>>.performSuccessAction(action: (T) -> Unit): Single<Resource<T>> {
        return this.flatMap { res ->
            if (res.status is SuccessStatus) {
                // fromCallable runs the action only when the inner Single is subscribed, on the
                // stream's current thread. An exception from the action becomes an error of the
                // Single, and otherwise the same resource is passed on unchanged.
                Single.fromCallable { action(res.data as T); res }
            } else {
                Single.just(res)
            }
        }
    }

    /**
     * Fires only for Authentication errors. The data handed to the action may be null.
     */
    protected fun <T> Single<Resource<T>>.performUnauthorizedAction(action: (T?) -> Unit): Single<Resource<T>> {
        return this.flatMap { res ->
            if (res.status is ErrorStatus
                    && res.errorIdentification is ErrorIdentification.Authentication) {
                Single.fromCallable { action(res.data); res }
            } else {
                Single.just(res)
            }
        }
    }

    /**
     * Fires for any error status and gives the action the errorIdentification.
     */
    protected fun <T> Single<Resource<T>>.performErrorAction(action: (ErrorIdentification) -> Unit): Single<Resource<T>> {
        return this.flatMap { res ->
            if (res.status is ErrorStatus) {
                Single.fromCallable { action(res.errorIdentification); res }
            } else {
                Single.just(res)
            }
        }
    }

    /**
     * Any non-success resource goes to otherMap. By default, otherMap re-wraps the status and
     * error with null data, so the type changes from A to B without calling successMap. For
     * example, an Authentication error from the first call skips the second call and arrives as a
     * Resource<B> still marked Authentication.
     */
    fun <A, B> Single<Resource<A>>.stateDependentFlatMap(
            otherMap: (Resource<A>) -> Single<Resource<B>> =
                    { a: Resource<A> -> Single.just(Resource<B>(a.status, null, a.errorIdentification)) },
            successMap: (A) -> Single<Resource<B>>): Single<Resource<B>> =
            this.flatMap { resource: Resource<A> ->
                if (resource.status !is SuccessStatus) {
                    otherMap(resource)
                } else {
                    successMap(resource.data as A)
                }
            }

    /**
     * Observable counterpart. flatMap merges the inner streams, so results from several source
     * items can interleave.
     */
    fun <A, B> Observable<Resource<A>>.stateDependentFlatMap(
            otherMap: (Resource<A>) -> Observable<Resource<B>> =
                    { a: Resource<A> -> Observable.just(Resource<B>(a.status, null, a.errorIdentification)) },
            successMap: (A) -> Observable<Resource<B>>): Observable<Resource<B>> =

            this.flatMap { resource: Resource<A> ->
                if (resource.status !is SuccessStatus) {
                    otherMap(resource)
                } else {
                    successMap(resource.data as A)
                }
            }

    /**
     * Recurses once per page. Example: pages with next tokens "a", "b" and then none call
     * onBatchReceived three times and onNoMoreItems once. The returned Observable emits only the
     * last page's resource, because each intermediate page is replaced by the stream for the
     * following page.
     */
    fun <T> handleAsPagedSync(
            source: Observable<Resource<PagedItemsResponse<T>>>,
            nextPageSource: (String) -> Observable<Resource<PagedItemsResponse<T>>>,
            onBatchReceived: ((List<T>) -> Unit)? = null,
            onNoMoreItems: (() -> Unit)? = null): Observable<Resource<PagedItemsResponse<T>>> {
        return source
                .doOnNext {
                    // Also runs for error resources, with an empty list.
                    onBatchReceived?.invoke(it.data?.getItems().orEmpty())
                }
                .flatMap { resource: Resource<PagedItemsResponse<T>> ->
                    val nextPage = resource.data?.getNextPage()
                    // Any page that is not a success ends the chain. The emitted resource keeps
                    // the status and error but drops the data.
                    when {
                        resource.status is SuccessStatus && !nextPage.isNullOrEmpty() -> handleAsPagedSync(nextPageSource(
                                nextPage), nextPageSource, onBatchReceived, onNoMoreItems)
                        resource.status is SuccessStatus -> {
                            // Deferred, so onNoMoreItems runs when flatMap subscribes, and the
                            // final page is then emitted.
                            Single.fromCallable { onNoMoreItems?.invoke(); resource }.toObservable()
                        }
                        else -> Single.just(Resource<PagedItemsResponse<T>>(status = resource.status, errorIdentification = resource.errorIdentification)).toObservable()
                    }
                }
    }

}
