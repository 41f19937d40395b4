/*
 * Turns the repository's vineyards into display items for the list. It also holds the MotionLayout
 * progress that the fragment saves and restores.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel
import javax.inject.Inject

class VineyardListViewModel @Inject constructor(
    val wineryRepository: WineryRepository
) : BaseViewModel() {

    /**
     * The mapping runs again on every repository emission while the list is observed. Only the
     * four fields the rows show are kept.
     */
    val vineyards: LiveData<List<DisplayItem>> = Transformations.map(wineryRepository.vineyards) { items ->
        items.map { DisplayItem(it.id, it.name, it.order, it.imageResId) }
    }
    var motionProgress: Float = 0f

    data class DisplayItem(
        val id: Long,
        val name: String,
        val order: Int,
        val resourceId: Int
    )
}
