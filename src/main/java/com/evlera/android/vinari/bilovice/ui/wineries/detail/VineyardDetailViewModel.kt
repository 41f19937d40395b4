/*
 * Looks up one vineyard by id in the repository's vineyard list, re-running the lookup on every
 * emission of that list and wrapping the outcome in a Resource.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel

import javax.inject.Inject

class VineyardDetailViewModel @Inject constructor(val wineryRepository: WineryRepository) : BaseViewModel() {

	fun getVineyard(id: Long): LiveData<Resource<Vineyard>> {
		return Transformations.map(wineryRepository.vineyards) { vineyards ->
			if (vineyards.any { it.id == id }) {
				// With duplicate ids, the first match in list order wins; the list is scanned
				// twice, once by any and once by first.
				return@map Resource.success(vineyards.first { it.id == id })
			} else {
				// A missing id yields an error Resource with null data rather than an exception.
				return@map Resource.error(ErrorIdentification.NotFound(null), null)
			}
		}
	}

}
