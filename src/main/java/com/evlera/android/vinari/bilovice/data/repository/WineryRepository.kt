/*
 * Declares the read side of winery data. The lists of wineries, accommodation, categories and
 * vineyards are LiveData streams that re-emit on change. Accommodation capacity for one winery is
 * a one-shot Single wrapped in Resource. CapacityWrapper carries the date as a string, not a
 * Calendar.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Tasting
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.entities.WineryReference
import com.evlera.android.vinari.bilovice.data.utils.Resource

import io.reactivex.Single

import java.util.Calendar

interface WineryRepository {
    /**
     * This is a view model assembled from several entities, separate from the data.entities.Winery
     * table row. It joins one reference with its categories, tastings and vintner events.
     */
    data class Winery(
        val reference: WineryReference,
        val categories: List<WineryCategory>,
        val tastings: List<Tasting>,
        val vintnerEvents: List<VintnerEvent>
    )

    val wineries: LiveData<List<Winery>>
    val accommodation: LiveData<List<Accommodation>>
    /**
     * The Calendar selects the period to query. Each result element pairs a capacity with a date
     * string in TIME_FORMAT.
     */
    fun getAccommodationCapacity(wineryId: Long, calendar: Calendar): Single<Resource<List<CapacityWrapper>>>
    val wineryCategories: LiveData<List<WineryCategory>>
    val vineyards: LiveData<List<Vineyard>>

    data class CapacityWrapper(
        val capacity: Int,
        val date: String
    ) {
        companion object {
            /**
             * This is a SimpleDateFormat-style pattern, so 1 May 2024 is written as "2024-05-01".
             */
            const val TIME_FORMAT = "yyyy-MM-dd"
        }
    }
}
