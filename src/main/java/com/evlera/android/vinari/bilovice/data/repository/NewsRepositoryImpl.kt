/*
 * Mirrors news from the REST API into the local database, exposes it as LiveData, and offers one
 * local write that marks an item read. A sync runs on each foreground event. It asks the server
 * only for news since the stored lastSyncNews value and follows further pages through the
 * inherited paged helper. UI observers read from the DAO, so they see synced pages and read flags
 * once these reach the database.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.android.vinari.bilovice.data.base.BaseRepository
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker
import com.evlera.android.vinari.bilovice.logic.util.disposeIfNeeded
import com.evlera.android.vinari.bilovice.logic.util.getUTCTimestamp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class NewsRepositoryImpl @Inject constructor(
    api: RestApi,
    db: DactylDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit,
    appLifeTracker: AppLifeTracker
) : BaseRepository(db, api, basicPersistence, retrofit), NewsRepository {

    override val news: LiveData<List<News>> by lazy { db.newsDao().listAll() }

    init {
        // observe the appLifeTracker and sync
        appLifeTracker.appInForeground.observeForever {
            if (it) syncNews()
        }
    }

    override fun getSpecificNews(id: Long): LiveData<NewsRepository.SpecificNews> =
        Transformations.map(db.newsDao().listWithId(id)) {
            NewsRepository.SpecificNews(it.firstOrNull())
        }


    ////////////////////
    //   SYNCHRONIZATION
    ////////////////////

    private var sync: Disposable? = null

    private fun syncNews() {
        sync?.disposeIfNeeded()
        // Taken before the request and saved only in the finish callback, so news that changes
        // while the sync runs is requested again next time instead of being skipped.
        val nowUnixtimestamp = Calendar.getInstance().getUTCTimestamp()
        // Unlike the info sync, each page is written to the table as it arrives instead of being
        // collected first.
        sync = handleAsPagedSync(api.news(basicPersistence.lastSyncNews).asSyncOperation().toObservable(),
            { url -> api.furtherNewsPage(url).asSyncOperation().toObservable() },
            {db.newsDao().overrideData(it)},
            {
                Timber.d(TIMBER_TAG, "news sync finished")
                basicPersistence.lastSyncNews = nowUnixtimestamp
            }
        ).subscribe({}, { Timber.e(it) })
    }

    ////////////////////
    //   OFFLINE CHANGES
    ////////////////////

    override fun noteNewsRead(id: Long, onDone: (() -> Unit)?) {
        // The update runs on a new thread and its result comes back on the main thread. onDone is
        // called only on success, and a failure is only logged.
        db.newsDao().setRead(id, true)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                onDone?.invoke()
            }, Consumer {
                Timber.e(it)
            })
    }
}
