/*
 * Keeps a local database copy of info entries and serves it as LiveData, refreshing it from the
 * REST API each time the app comes to the foreground. Reads go straight to the DAO. A sync fetches
 * the first page and any further pages through the inherited paged-sync helper, and the sync field
 * holds its subscription between foreground triggers.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.android.vinari.bilovice.data.base.BaseRepository
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker
import com.evlera.android.vinari.bilovice.logic.util.disposeIfNeeded

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class InfoRepositoryImpl @Inject constructor(
    api: RestApi,
    db: DactylDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit,
    appLifeTracker: AppLifeTracker
) : BaseRepository(db, api, basicPersistence, retrofit), InfoRepository {

    /**
     * Created on first access and then shared, so every caller observes the same DAO query.
     */
    override val info: LiveData<List<Info>> by lazy { db.infoDao().listAll() }

    init {
        // observe the appLifeTracker to sync
        appLifeTracker.appInForeground.observeForever {
            // observeForever also delivers the current value when it registers, so a sync starts
            // at once if the app is already in the foreground when this is built. A false value
            // does nothing.
            if (it) sync()
        }
    }

    override fun getSpecificInfo(id: Long): LiveData<InfoRepository.SpecificInfo> =
        Transformations.map(db.infoDao().listWithId(id)) {
            // An empty result, such as an unknown id, is emitted as SpecificInfo(null) rather than
            // producing no emission.
            InfoRepository.SpecificInfo(it.firstOrNull())
        }

    ////////////////////
    //   SYNCHRONIZATION
    ////////////////////
    private var sync: Disposable? = null

    private fun sync() {
        // The earlier subscription goes through disposeIfNeeded before the field is overwritten,
        // so its reference is not lost.
        sync?.disposeIfNeeded()
        // Pages are collected and the table is replaced once the last page arrives, so an error
        // page leaves the stored info untouched.
        val pages = mutableListOf<Info>()
        sync = handleAsPagedSync(api.info().asSyncOperation().toObservable(),
            { url -> api.furtherInfoPage(url).asSyncOperation().toObservable() },
            { info: List<Info> -> pages.addAll(info) },
            { db.infoDao().overrideData(pages); Timber.d(TIMBER_TAG, "info sync finished") }
        ).subscribe({}, { Timber.e(it) })
    }

}
