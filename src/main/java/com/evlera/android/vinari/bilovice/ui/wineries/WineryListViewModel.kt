/*
 * Backs the winery map and list screen. It merges the category selection, day filter, open-only
 * flag, accommodation list and vineyard list into derived LiveData sets that observers render. The
 * input methods post new values into the `WineryFilter` streams, and the combined streams then
 * recompute their output. The ViewModel also keeps map state, such as the camera position, map
 * type and motion progress, so the view can restore it.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.Winery
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.utils.combineLatestLiveData
import com.evlera.android.vinari.bilovice.data.utils.debounce
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter
import com.evlera.android.vinari.bilovice.logic.util.isTodayOrNotSet
import com.evlera.android.vinari.bilovice.logic.util.toServerTime
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

class WineryListViewModel @Inject constructor(
    val wineryFilter : WineryFilter,
    val basePersistence: PersistenceInterface,
    val wineryRepository: WineryRepository
): BaseViewModel() {

    companion object {
        private const val defaultLat = 48.85749
        private const val defaultLon = 16.90418
        private const val defaultZoom = 13.7f
        private const val defaultZoomForVineyard = 14.5f

        /**
         * Keys for `groupBy` in `activityFlaggedWineries`. `getActivityFlag` returns exactly one
         * of them for each winery.
         */
        private const val FLAG_INACTIVE = 1
        private const val FLAG_TASTING = 2
        private const val FLAG_VINTNER_EVENT = 3
    }

    data class MapPosition(val latLng: LatLng, val zoom: Float)

    var motionProgress = 0.0f

    val vineyardZoom: Float = defaultZoomForVineyard

    /**
     * Starts at the default coordinates and zoom. The view is expected to overwrite it as the
     * camera moves.
     */
    var lastMapPosition = MapPosition(LatLng(defaultLat, defaultLon), defaultZoom)

    var lastMapType = GoogleMap.MAP_TYPE_NORMAL

    val showMapEducation = basePersistence.showMapEducation

    //output

    data class DisplaySet(
        val categories: List<WineryCategory>,
        val openOnly: Boolean,
        val timeframe: Long?,
        val onlyWithAvailableAccommodation: Boolean,
        val wineries: List<Winery>,
        val vineyards: List<Vineyard>)

    /**
     * Runs the filters in a fixed order: accommodation availability, then the open-only flag, then
     * the day filter. The day filter keeps only wineries with a tasting or vintner event on that
     * day. Vineyards pass through unfiltered. Any change in one of the five sources re-runs the
     * whole chain.
     */
    val filteredWineries = Transformations.map(
        combineLatestLiveData(
            wineryFilter.filteredByCategory.output,
            wineryFilter.dayFilter,
            wineryFilter.showOpenOnly,
            wineryRepository.accommodation,
            wineryRepository.vineyards)) {
        val day = it.second.day
        val openOnly = it.third
        val onlyWithAvailableAccommodation = it.second.onlyWithAvailableAccommodation
        val affectedByAccommodation =
            applyAccommodationFilter(
                wineries = it.first.items,
                filterEnabled = onlyWithAvailableAccommodation,
                day = day,
                availableAccommodations = it.fourth)
        val affectedByAvailabilityFilter = applyOpenFilter(affectedByAccommodation, openOnly, day)
        val categories = it.first.currentFilter

        /**
         * With no day set, nothing is removed here, so wineries without any events still show.
         */
        val timeFilteredWineries = if (day !=null) {
            affectedByAvailabilityFilter.filter { w ->
                w.tastings.any { s -> s.happensOn(day) } || w.vintnerEvents.any { v -> v.happensOn(day) }
            }
        } else {
            affectedByAvailabilityFilter
        }

        DisplaySet(categories, openOnly, day, onlyWithAvailableAccommodation, timeFilteredWineries, it.fifth)
    }

    @Suppress("unused")
    data class ActivityFlaggedDisplaySet(
        val timeframe: Long?,
        val openOnly: Boolean,
        val onlyWithAvailableAccommodation: Boolean,
        val vintnerEventActive: List<Winery>,
        val tastingActive: List<Winery>,
        val other: List<Winery>,
        val vineyards: List<Vineyard>
    )

    /**
     * Uses the same sources and the same first two filters as `filteredWineries`, but the combined
     * stream goes through `debounce` with 10. Wineries are sorted into activity buckets instead of
     * being dropped for lacking events.
     */
    val activityFlaggedWineries = Transformations.map(
        debounce(
            combineLatestLiveData(
                wineryFilter.filteredByCategory.output,
                wineryFilter.dayFilter,
                wineryFilter.showOpenOnly,
                wineryRepository.accommodation,
                wineryRepository.vineyards),
            10)
    ) {
        val day = it.second.day
        val onlyWithAvailableAccommodation = it.second.onlyWithAvailableAccommodation
        val openOnly = it.third
        val affectedByAccommodation =
            applyAccommodationFilter(
                wineries = it.first.items,
                filterEnabled = onlyWithAvailableAccommodation,
                day = day,
                availableAccommodations = it.fourth)
        val affectedByAvailabilityFilter = applyOpenFilter(affectedByAccommodation, openOnly, day)

        /**
         * With no day chosen, the flags are computed for the current moment, so the buckets
         * reflect today.
         */
        val targetDate = day ?: Calendar.getInstance().timeInMillis

        /**
         * A flag with no wineries has no key in the map, which is why each lookup falls back to an
         * empty list.
         */
        val flags =  affectedByAvailabilityFilter.groupBy { getActivityFlag(it, targetDate)  }
        val vintnerEventsActive = flags[FLAG_VINTNER_EVENT] ?: emptyList()
        val tastingsActive =  flags[FLAG_TASTING] ?: emptyList()
        val others = flags[FLAG_INACTIVE] ?: emptyList()

        val categories = it.first.currentFilter
        //dont show vineyards, if we are filtering by subset of wineries, but category ids does not contain ids of vineyards category (11)
        val vineyards = if (categories.isNotEmpty() && categories.none { r -> r.id == 11L}){
            emptyList<Vineyard>()
        } else {
            it.fifth
        }
        ActivityFlaggedDisplaySet(day, openOnly, onlyWithAvailableAccommodation, vintnerEventsActive, tastingsActive, others, vineyards)
    }

    /**
     * Exposes the category filter output unchanged, without the day, open or accommodation
     * filters.
     */
    val vineyardsFiltered = wineryFilter.filteredByCategory.output
    /**
     * Pairs every available category with the current selection, so the picker can mark the
     * checked ones.
     */
    val availableCategories = Transformations.map(
        combineLatestLiveData(wineryFilter.availableCategories, wineryFilter.filteredByCategory.output)) {
        CategorySet(it.first, it.second.currentFilter)
    }

    data class CategorySet(val categories: List<WineryCategory>, val nowSelected: List<WineryCategory>)

    //input

    private fun applyOpenFilter(wineries: List<Winery>, openOnly: Boolean, setDay: Long?): List<Winery> =
        if (openOnly) {
            /**
             * The open state is only checked when the day is today or unset. Asking for open
             * wineries on any other day yields an empty list.
             */
            if (setDay.isTodayOrNotSet()) {
                wineries.filter { it.reference.isOpen }
            } else {
                emptyList()
            }
        } else {
            wineries
        }

    private fun applyAccommodationFilter(
        wineries: List<Winery>,
        filterEnabled:Boolean,
        day: Long?,
        availableAccommodations: List<Accommodation>): List<Winery> =
        if (filterEnabled && day != null) {
            // An enabled filter with no accommodation data hides every winery instead of showing
            // all of them.
            if (availableAccommodations.isNotEmpty()) {
                // The day is formatted as yyyy-MM-dd so it can be compared with the accommodation
                // date bounds. Both bounds are inclusive.
                val targetDate = day.toServerTime("yyyy-MM-dd")
                val fittingAccommodations =
                    availableAccommodations.filter {
                        it.dateFrom <= targetDate && it.dateTo >= targetDate
                    }.groupBy { it.wineryId }.keys

                if (fittingAccommodations.isEmpty()) {
                    emptyList()
                } else {
                    wineries.filter { fittingAccommodations.contains(it.reference.id) }
                }
            } else{
                emptyList()
            }
        } else {
            wineries
        }

    /**
     * Vintner events take priority. A winery with both an event and a tasting on the target day
     * lands only in the vintner-event bucket.
     */
    private fun getActivityFlag(winery: Winery, timeframeTarget: Long): Int =
        if (winery.vintnerEvents.any { it.happensOn(timeframeTarget)}) {
            FLAG_VINTNER_EVENT
        } else if (winery.tastings.any { it.happensOn(timeframeTarget)}) {
            FLAG_TASTING
        } else {
            FLAG_INACTIVE
        }

    /**
     * Uses `postValue`, so the combined streams recompute on the main thread later. If several
     * posts arrive before delivery, only the last one is delivered.
     */
    fun setTargetDate(year: Int, month: Int, day: Int, onlyWithAvailableAccommodation: Boolean) {
        wineryFilter.dayFilter.postValue(WineryFilter.TimeFilter.fromDay(year, month, day, onlyWithAvailableAccommodation))
    }

    fun clearTargetDate() {
        wineryFilter.dayFilter.postValue(WineryFilter.TimeFilter.clear())
    }

    fun setTargetCategories(categories: List<WineryCategory>) {
        wineryFilter.filteredByCategory.updateFilter(categories)
    }

    /**
     * Passing null to `updateFilter` clears the category selection.
     */
    fun clearCategoryFilter() {
        wineryFilter.filteredByCategory.updateFilter(null)
    }

    /**
     * Only records the type and runs `onDone`. Applying it to the map is left to the callback.
     */
    fun toggleStandardMap(onDone: () -> Unit) {
        lastMapType = GoogleMap.MAP_TYPE_NORMAL
        Timber.d(TIMBER_TAG, "toggling to normal")
        onDone()
    }

    /**
     * The satellite option uses the hybrid map type, which shows satellite imagery with labels.
     */
    fun toggleSatelliteMap(onDone: () -> Unit) {
        lastMapType = GoogleMap.MAP_TYPE_HYBRID
        Timber.d(TIMBER_TAG, "toggling to hybrid")
        onDone()
    }

    /**
     * Persists that the map hint was seen, so `showMapEducation` can reflect it.
     */
    fun noteMapEducationSeen() {
        basePersistence.noteMapEducationSeen()
    }

    /**
     * Triggers `applyOpenFilter` in both combined streams once the value is delivered.
     */
    fun filterOpenOnly(openOnly: Boolean) {
        wineryFilter.showOpenOnly.postValue(openOnly)
    }
}
