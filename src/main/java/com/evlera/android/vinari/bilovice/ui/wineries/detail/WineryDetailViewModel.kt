/*
 * Backs the winery detail screen by finding a winery through its reference id and querying
 * accommodation capacity from the repository. The selected day lives in accomodationDay as a
 * TimeFilter that starts cleared. clearTimeFilter and setAccommodationTargetTime replace that
 * filter, and getNearestAccommodationDependent rebuilds its query from it, while
 * getNearestAccommodation always starts from the current time.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.CapacityWrapper
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.Winery
import com.evlera.android.vinari.bilovice.data.utils.DependentLiveData
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.ParametrizedTriggerLiveData
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.data.utils.TriggerLiveData
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter.TimeFilter
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel

import io.reactivex.Single

import java.util.Calendar

import javax.inject.Inject

class WineryDetailViewModel @Inject constructor(val wineryRepository: WineryRepository) : BaseViewModel() {

	var motionProgress: Float = 0f

	val accomodationDay: MutableLiveData<TimeFilter> = MutableLiveData()

	init {
		// postValue hands the cleared filter to the main thread later, so the value is not yet set
		// when construction finishes.
		accomodationDay.postValue(TimeFilter.clear())
	}

	fun getWinery(id: Long): LiveData<Resource<Winery>> {
		// Each emission of the repository's winery list is searched again, matching on
		// reference.id, and the first match wins when ids repeat.
		return Transformations.map(wineryRepository.wineries) { wineries ->
			if (wineries.any { it.reference.id == id }) {
				return@map Resource.success(wineries.first { it.reference.id == id })
			} else {
				return@map Resource.error(ErrorIdentification.NotFound(null), null)
			}
		}
	}

	fun clearTimeFilter() = accomodationDay.postValue(TimeFilter.clear())

	fun setAccommodationTargetTime(year: Int, month: Int, day: Int, onlyWithAvailableAccommodation: Boolean) =
			accomodationDay.postValue(TimeFilter.fromDay(year, month, day, onlyWithAvailableAccommodation))

	/**
	 * Triggered at once, so it emits notStarted until the reply arrives. Each trigger queries
	 * capacity starting from the current time.
	 */
	fun getNearestAccommodation(wineryId: Long): TriggerLiveData<Resource<List<CapacityWrapper>>> {
		return TriggerLiveData(nullValue = Resource.notStarted()) {
			wineryRepository.getAccommodationCapacity(wineryId, Calendar.getInstance()).toObservable()
		}.apply { trigger() }
	}

	fun getNearestAccommodationDependent(wineryId: Long): LiveData<Resource<CapacityWrapper>> {
		return DependentLiveData(
				accomodationDay,
				ParametrizedTriggerLiveData(nullValue = Resource.notStarted()) { filter ->
					if (filter.day == null) Single.just<Resource<CapacityWrapper>>(Resource.notStarted()).toObservable()
					else wineryRepository.getAccommodationCapacity(wineryId, Calendar.getInstance().apply { timeInMillis = filter.day })
							.map {
								// Null or empty data, including a Resource that carries no data
								// yet, turns into a DataError.
								if (it.data.isNullOrEmpty()) {
									Resource.error(ErrorIdentification.DataError(), null)
								} else {
									// Keeps only the first capacity entry, converting the list
									// inside the same Resource through mapData.
									it.mapData { it.first() }
								}
							}
							.toObservable()
				}
		)
	}

	companion object {
		private const val DAY_IN_MILLIS = 8640000L
	}

}
