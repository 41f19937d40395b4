package com.evlera.android.vinari.bilovice.logic.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import java.util.Calendar

/**
 * Filter state shared by every screen showing wineries (one instance app-wide).
 */
interface WineryFilter {
    val filteredByCategory: CategoryFilter
    val dayFilter: MutableLiveData<TimeFilter>
    val showOpenOnly: MutableLiveData<Boolean>
    val availableCategories: LiveData<List<WineryCategory>>

    interface CategoryFilter {
        /**
         * The wineries having any of the selected categories (all of them when none is selected)
         * together with the selection.
         */
        val output: LiveData<Output>

        /**
         * null or an empty list clears the filter.
         */
        fun updateFilter(filter: List<WineryCategory>?)

        // currentFilter is the selection the items were computed from, so observers get both
        // together.
        data class Output(val items: List<WineryRepository.Winery>, val currentFilter: List<WineryCategory>)
    }

    /**
     * day is the local midnight of the chosen date in milliseconds, or null when no day is chosen.
     */
    data class TimeFilter(val day: Long?, val onlyWithAvailableAccommodation: Boolean) {
        companion object {
            /**
             * month is 1-based, as the date picker reports it.
             */
            fun fromDay(year: Int, month: Int, day: Int, onlyWithAvailableAccommodation: Boolean) =
                TimeFilter(Calendar.getInstance().apply {
                    // clear() zeroes the time fields, so the result is midnight in the default
                    // time zone rather than the current time of day. Month 5 becomes Calendar
                    // index 4, which is May.
                    clear()
                    set(year, month - 1, day)
                }.timeInMillis, onlyWithAvailableAccommodation)

            /**
             * WineryFilterImpl starts dayFilter from this value.
             */
            fun clear() = TimeFilter(null, false)
        }
    }
}
