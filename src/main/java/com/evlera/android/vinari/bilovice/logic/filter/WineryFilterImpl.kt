/*
 * Keeps the shared winery filter state as LiveData. The day and open-only filters are plain
 * holders, and the available categories are the repository's list with deleted entries removed.
 * The category filter merges the repository's winery list with the current selection into one
 * output.
 */
package com.evlera.android.vinari.bilovice.logic.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter.CategoryFilter
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter.TimeFilter
import javax.inject.Inject

class WineryFilterImpl @Inject constructor(wineryRepository: WineryRepository) : WineryFilter {

    override val dayFilter = MutableLiveData(TimeFilter.clear())

    override val showOpenOnly = MutableLiveData(false)

    override val availableCategories: LiveData<List<WineryCategory>> =
        Transformations.map(wineryRepository.wineryCategories) { categories -> categories.filter { !it.deleted } }

    override val filteredByCategory = object : CategoryFilter {
        private val selection = MutableLiveData<List<WineryCategory>>(emptyList())

        override val output = MediatorLiveData<CategoryFilter.Output>().apply {
            val wineries = wineryRepository.wineries
            fun update() {
                // Nothing is emitted until the repository has a winery list. A selection made
                // before that is applied once the wineries arrive, because both sources call
                // update.
                val all = wineries.value ?: return
                val selected = selection.value.orEmpty()
                // Categories are matched by id. With selection {2}, a winery tagged {1, 2} is kept
                // and one tagged {3} is dropped.
                value = CategoryFilter.Output(
                    if (selected.isEmpty()) all
                    else all.filter { w -> w.categories.any { c -> selected.any { it.id == c.id } } },
                    selected)
            }
            addSource(wineries) { update() }
            addSource(selection) { update() }
        }

        // postValue delivers on the main thread later, so output changes after this call returns.
        override fun updateFilter(filter: List<WineryCategory>?) = selection.postValue(filter.orEmpty())
    }
}
