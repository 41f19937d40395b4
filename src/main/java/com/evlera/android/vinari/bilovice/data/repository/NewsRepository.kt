package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.entities.News

interface NewsRepository {

    /**
     * The reference is null when no news with the requested ID exists.
     */
    data class SpecificNews(val reference: News?)

    val news: LiveData<List<News>>

    /**
     * Emits again whenever the matching row changes.
     */
    fun getSpecificNews(id: Long): LiveData<SpecificNews>

    /** marks the News with the given ID as 'read' in the database */
    fun noteNewsRead(id: Long, onDone: (() -> Unit)? = null)
}
