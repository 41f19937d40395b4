/*
 * Keeps local database tables of wineries, winery categories, tastings, vintner events and
 * accommodation in step with the REST API, and exposes them as LiveData. Each time the app comes
 * to the foreground, five independent paged syncs start. Each sync asks the server only for
 * changes since its own stored timestamp and writes every page through its DAO. It stores the new
 * timestamp in the last callback it hands to handleAsPagedSync. The wineries stream joins four
 * tables so that each winery carries its categories, tastings and events. Vineyards are a fixed
 * in-memory list, and capacity lookups go straight to the API without touching the database.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.base.BaseRepository
import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.CapacityWrapper
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.Winery
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.data.utils.combineLatestLiveData
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker
import com.evlera.android.vinari.bilovice.logic.util.disposeIfNeeded
import com.evlera.android.vinari.bilovice.logic.util.getUTCTimestamp
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.logic.util.toServerTime
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.Retrofit
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

/**
 * appLifeTracker is used only in init. The other dependencies go to BaseRepository, whose api, db
 * and basicPersistence members every method here relies on.
 */
class WineryRepositoryImpl @Inject constructor(
        api: RestApi,
        db: DactylDatabase,
        basicPersistence: PersistenceInterface,
        retrofit: Retrofit,
        appLifeTracker: AppLifeTracker
) : BaseRepository(db, api, basicPersistence, retrofit), WineryRepository {

    companion object {
        /**
         * Only the first page request of the winery and vintner event syncs sends these; further
         * pages are fetched by the URL the paging callback receives.
         */
        private const val WINERY_EXPAND_PARAMS = "winery_category_ids"
        private const val VINTNER_EVENT_EXPAND_PARAMS = "wineries_ids"
    }

    /**
     * One handle per sync. A new run disposes the previous handle first, so a second foreground
     * event replaces an unfinished sync instead of running two at once.
     */
    private var wineryCategoriesSync: Disposable? = null
    private var winerySync: Disposable? = null
    private var vintnerEventsSync: Disposable? = null
    private var tastingSync: Disposable? = null
    private var accommodationSync: Disposable? = null

    /**
     * Built once on first access and never loaded from the database or the API. Nothing in this
     * class posts a new value to it afterwards.
     */
    override val vineyards: MutableLiveData<List<Vineyard>> by lazy {
        MutableLiveData<List<Vineyard>>(
            listOf(
                    Vineyard(1, "Nová Hora", 1, R.drawable.nova_hora, R.string.trat_nova_hora, 16.87995, 48.87676),
                    Vineyard(2, "Přední Hora", 2, R.drawable.predni_hora, R.string.trat_predni_hora, 16.89479, 48.86394),
                    Vineyard(3, "Zadní Hora", 3, R.drawable.zadni_hora, R.string.trat_zadni_hora, 16.90269, 48.87089),
                    Vineyard(4, "Široká Hora", 4, R.drawable.siroka_hora, R.string.trat_siroka_hora, 16.93170, 48.85321),
                    Vineyard(5, "Dlouhá Hora", 5, R.drawable.dlouha_hora, R.string.trat_dlouha_hora, 16.92312, 48.85863),
                    Vineyard(6, "Obory", 6, R.drawable.obory, R.string.trat_obory, 16.93522, 48.84706),
                    Vineyard(7, "Pod Belegrady", 7, R.drawable.pod_belegrady, R.string.trat_pod_belegrady, 16.90981, 48.85773),
                    Vineyard(8, "Vinohrádky", 8, R.drawable.vinohradky, R.string.trat_vinohradky, 16.90037, 48.83813)
            )
        )
    }

    override val wineries: LiveData<List<Winery>> by lazy {
        // The output is rebuilt from all four tables whenever the combined source emits. Each
        // winery scans the full category, tasting and event lists, so the cost grows with wineries
        // times the other row counts.
        Transformations.map(combineLatestLiveData(db.wineryDao().listAll(), db.wineryCategoryDao().listAll(), db.tastingDao().listAll(), db.vintnerEventDao().listAll())) { quadruple ->
            quadruple.first.map {
                Winery(
                        it,
                        it.categoryIds.takeIf { it.isNullOrEmpty() }?.let { emptyList<WineryCategory>() }
                                ?: quadruple.second.filter { category -> it.categoryIds?.contains(category.id) == true },
                        quadruple.third.filter { tasting -> tasting.wineryId == it.id },
                        quadruple.fourth.filter { event -> (event.wineryIds ?: emptyList()).contains(it.id) }
                )
            }
        }
    }

    override val accommodation: LiveData<List<Accommodation>> by lazy {
        // Plain pass-through of the DAO stream, with no join.
        db.accommodationDao().listAll()
    }

    override val wineryCategories: LiveData<List<WineryCategory>> by lazy {
        db.wineryCategoryDao().listAll()
    }

    /**
     * The observer is registered with observeForever and never removed, so it lives as long as
     * this repository.
     */
    init {
        // Refresh all synced data whenever the app comes to the foreground
        appLifeTracker.appInForeground.observeForever {
            // Only a change to foreground starts syncs. A false value does not cancel syncs that
            // are already running.
            if (it) {
                syncWineries()
                syncWineryCategories()
                syncVintnerEvents()
                syncTasting()
                syncAccommodation()
            }
        }
    }

    private fun syncWineries() {
        // The timestamp is taken before the first request, so server changes made while pages are
        // still loading fall inside the next sync's since-window.
        val syncStart = Calendar.getInstance().getUTCTimestamp()

        winerySync?.disposeIfNeeded()

        winerySync = handleAsPagedSync(
                api.wineries(basicPersistence.lastSyncWineries, WINERY_EXPAND_PARAMS)
                        .asSyncOperation()
                        .toObservable(),
                { url -> api.furtherWineryPage(url).asSyncOperation().toObservable() },
                {
                    // Each page is written as soon as it arrives, so LiveData observers may see a
                    // partly synced table until the last page lands.
                    db.wineryDao().overrideData(it, {
                        Timber.d(TIMBER_TAG, "processed batch of wineries $it")
                    })
                },
                {
                    Timber.d(TIMBER_TAG, "wineries sync finished")
                    // If the stream fails before this callback runs, the old timestamp stays, and
                    // the next foreground event asks for the same changes again.
                    basicPersistence.lastSyncWineries = syncStart
                }
        ).subscribe({}, { Timber.e(it) })
    }

    private fun syncWineryCategories() {
        val syncStart = Calendar.getInstance().getUTCTimestamp()
        // The same pattern as syncWineries, except the first request sends no expand parameter.
        wineryCategoriesSync?.disposeIfNeeded()

        wineryCategoriesSync = handleAsPagedSync(
                api.wineryCategories(basicPersistence.lastSyncCategories)
                        .asSyncOperation()
                        .toObservable(),
                { url -> api.furtherWineryCategoryPage(url).asSyncOperation().toObservable() },
                {
                    db.wineryCategoryDao().overrideData(it, {
                        Timber.d(TIMBER_TAG, "processed batch of categories $it")
                    })
                },
                {
                    Timber.d(TIMBER_TAG, "category sync finished")
                    // Categories keep their own timestamp, so a failed category sync does not hold
                    // back the winery sync.
                    basicPersistence.lastSyncCategories = syncStart
                }
        ).subscribe({}, { Timber.e(it) })
    }

    private fun syncAccommodation() {
        val syncStart = Calendar.getInstance().getUTCTimestamp()

        // Unlike the other DAOs, the accommodation DAO also receives a date derived from
        // syncStart.
        accommodationSync?.disposeIfNeeded()

        accommodationSync = handleAsPagedSync(
                api.accommodation(basicPersistence.lastSyncAccommodation)
                        .asSyncOperation()
                        .toObservable(),
                { url -> api.furtherAccommodationPage(url).asSyncOperation().toObservable() },
                {
                    // The sync start (seconds, so scaled to millis), formatted as a server-side date
                    // such as 2024-05-01, is passed along with each batch of accommodation.
                    db.accommodationDao().overrideData(it, (syncStart * 1000).toServerTime("yyyy-MM-dd"), {
                        Timber.d(TIMBER_TAG, "processed batch of accommodation $it")
                    })
                },
                {
                    Timber.d(TIMBER_TAG, "accommodation sync finished")
                    // The stored value stays in the unscaled form getUTCTimestamp returns; only
                    // the date handed to the DAO is scaled to millis.
                    basicPersistence.lastSyncAccommodation = syncStart
                }
        ).subscribe({}, { Timber.e(it) })
    }

    private fun syncVintnerEvents() {
        val syncStart = Calendar.getInstance().getUTCTimestamp()

        vintnerEventsSync?.disposeIfNeeded()

        // The first request sends VINTNER_EVENT_EXPAND_PARAMS, in the same way the winery sync
        // sends its own expand parameter.
        vintnerEventsSync = handleAsPagedSync(
                api.vintnerEvents(basicPersistence.lastSyncVintnerEvents, VINTNER_EVENT_EXPAND_PARAMS)
                        .asSyncOperation()
                        .toObservable(),
                { url -> api.furtherVintnerEventsPage(url).asSyncOperation().toObservable() },
                {
                    db.vintnerEventDao().overrideData(it, {
                        Timber.d(TIMBER_TAG, "processed batch of vintner events $it")
                    })
                },
                {
                    Timber.d(TIMBER_TAG, "vintner events sync finished")
                    // The new timestamp is stored only in this completion callback, as in the
                    // other syncs.
                    basicPersistence.lastSyncVintnerEvents = syncStart
                }
        ).subscribe({}, { Timber.e(it) })
    }

    private fun syncTasting() {
        val syncStart = Calendar.getInstance().getUTCTimestamp()

        tastingSync?.disposeIfNeeded()

        // Tastings have no expand parameter; the wineries join matches them by their wineryId
        // field.
        tastingSync = handleAsPagedSync(
                api.tastings(basicPersistence.lastSyncTastings)
                        .asSyncOperation()
                        .toObservable(),
                { url -> api.furtherTastingPage(url).asSyncOperation().toObservable() },
                {
                    db.tastingDao().overrideData(it, {
                        Timber.d(TIMBER_TAG, "processed batch of tastings $it")
                    })
                },
                {
                    Timber.d(TIMBER_TAG, "tastings sync finished")
                    // Each stored timestamp belongs to one sync only; none is shared between them.
                    basicPersistence.lastSyncTastings = syncStart
                }
        ).subscribe({}, { Timber.e(it) })
    }

    /**
     * This call bypasses the database and every sync handle. Each call sends a fresh request, with
     * the calendar's instant formatted with toDisplayTime as yyyy-MM-dd.
     */
    override fun getAccommodationCapacity(wineryId: Long, calendar: Calendar): Single<Resource<List<CapacityWrapper>>> {
        return api.getCapacity(wineryId, calendar.timeInMillis.toDisplayTime("yyyy-MM-dd"))
                .asSyncOperation()
                .map {
                    // The Resource wrapper is kept, and only its payload is transformed; a null
                    // data list becomes an empty list.
                    it.mapData {
                        it.data.orEmpty()
                    }
                }
    }

}
