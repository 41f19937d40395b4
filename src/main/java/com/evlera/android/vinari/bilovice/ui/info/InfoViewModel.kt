/*
 * Passes info data straight through from InfoRepository: info is the repository's own LiveData,
 * and getSpecific forwards the id lookup unchanged.
 */
package com.evlera.android.vinari.bilovice.ui.info

import androidx.lifecycle.LiveData
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.data.repository.InfoRepository
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel
import javax.inject.Inject

class InfoViewModel @Inject constructor(
    val infoRepository: InfoRepository,
) : BaseViewModel() {
    val info: LiveData<List<Info>> = infoRepository.info

    fun getSpecific(id: Long) = infoRepository.getSpecificInfo(id)
}
