/*
 * Declares Retrofit GET endpoints, each returning an RxJava Single of the full Retrofit Response,
 * so callers can check the HTTP status as well as the parsed body. Most collections come in pairs.
 * The first call goes to a fixed path, filtered by a lastSync timestamp and for wineries and
 * vintner events also by an expand parameter. The further-page call takes a whole URL, such as the
 * next link that PagedItemsResponse.getNextPage extracts from a previous page. Every list endpoint
 * parses into a PagedItemsResponse.
 */
package com.evlera.android.vinari.bilovice.data.repository.rest

import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.entities.Tasting
import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.entities.WineryReference
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    @GET("winery")
    fun wineries(@Query("lastSync") lastSync: Long,
                 @Query("expand") expand: String) : Single<Response<PagedItemsResponse<WineryReference>>>

    @GET
    fun furtherWineryPage(@Url url: String) : Single<Response<PagedItemsResponse<WineryReference>>>

    @GET("winery-category")
    fun wineryCategories(@Query("lastSync") lastSync: Long) : Single<Response<PagedItemsResponse<WineryCategory>>>

    @GET
    fun furtherWineryCategoryPage(@Url url: String) : Single<Response<PagedItemsResponse<WineryCategory>>>

    @GET("vintner-event")
    fun vintnerEvents(@Query("lastSync") lastSync: Long,
                      @Query("expand") expand: String) : Single<Response<PagedItemsResponse<VintnerEvent>>>

    @GET
    fun furtherVintnerEventsPage(@Url url: String) : Single<Response<PagedItemsResponse<VintnerEvent>>>

    @GET("news")
    fun news(@Query("lastSync") lastSync: Long) : Single<Response<PagedItemsResponse<News>>>

    @GET
    fun furtherNewsPage(@Url url: String) : Single<Response<PagedItemsResponse<News>>>

    @GET("tasting")
    fun tastings(@Query("lastSync") lastSync: Long) : Single<Response<PagedItemsResponse<Tasting>>>

    @GET
    fun furtherTastingPage(@Url url: String) : Single<Response<PagedItemsResponse<Tasting>>>

    @GET("accommodation")
    fun accommodation(@Query("lastSync") lastSync: Long) : Single<Response<PagedItemsResponse<Accommodation>>>

    @GET
    fun furtherAccommodationPage(@Url url: String) : Single<Response<PagedItemsResponse<Accommodation>>>

    /**
     * Both values fill path segments, and date is passed as a string in whatever format the server
     * expects. Unlike the list endpoints, the body is a plain DataResponse holding a list, with no
     * paging links.
     */
    @GET("winery/{id}/accommodation-capacity/{date}")
    fun getCapacity(@Path("id") wineryId: Long, @Path("date") date: String) : Single<Response<DataResponse<List<WineryRepository.CapacityWrapper>>>>

    /**
     * This is the only first-page list call with no lastSync filter.
     */
    @GET("page")
    fun info() : Single<Response<PagedItemsResponse<Info>>>

    @GET
    fun furtherInfoPage(@Url url: String) : Single<Response<PagedItemsResponse<Info>>>

    companion object {
        private const val HEADER_AUTHORIZATION = "access-token"
    }
}
