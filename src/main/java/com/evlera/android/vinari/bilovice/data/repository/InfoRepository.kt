/*
 * Exposes info entries as LiveData, both the full list and one entry by id, where the entry is
 * null if absent.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.entities.Info

interface InfoRepository {

    val info : LiveData<List<Info>>

    fun getSpecificInfo(id : Long) : LiveData<SpecificInfo>

    data class SpecificInfo(val reference: Info?)
}
