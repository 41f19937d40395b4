/*
 * Drives the app's sync against the local API server and checks what reaches Room and the saved
 * lastSync stamps. It covers the first full sync, later syncs that send the saved stamp, a failed
 * sync that saves no stamp, and how capacity answers and HTTP errors reach callers. View models
 * come from MainActivity's own factory and store, so the tests read the repositories and
 * persistence the screens use. A return to the foreground is imitated by toggling appInForeground
 * rather than stopping the activity.
 */
package com.evlera.android.vinari.bilovice

import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.CapacityWrapper
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.data.utils.SuccessStatus
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.news.NewsViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.LocalApiServer

/** Sync of every list into Room against the stub API, later syncs from lastSync, capacity and error mapping. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

    private lateinit var server: LocalApiServer

    /** Rows left after a full sync of stubs/api/data.json (deleted, past and full ones dropped). */
    private val synced = mapOf("winery" to 6L, "WineryCategory" to 5L, "VintnerEvent" to 3L, "Tasting" to 5L,
        "Accommodation" to 3L, "News" to 4L, "Info" to 4L)

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Scoped to the activity's ViewModelStore, so repeated calls for one class return the same
     * instance.
     */
    private inline fun <reified T : ViewModel> MainActivity.vm(): T = ViewModelProvider(this, viewModelFactory).get(T::class.java)

    /**
     * Counts every table named in synced, so the result can be compared with that map as a whole.
     */
    private fun counts() = synced.mapValues { AppHarness.count(it.key) }

    /**
     * Setting false then true gives observers of appInForeground a fresh change to the foreground
     * without stopping the activity, which is what starts a sync in these tests.
     */
    private fun MainActivity.toForegroundAgain() {
        val foreground = (application as DactylApplication).appLifeTracker.appInForeground as MutableLiveData
        foreground.value = false
        foreground.value = true
    }

    /**
     * Observes so the LiveData becomes active, then fails the test unless condition holds before
     * the wait times out.
     */
    private fun <T> LiveData<T>.awaitValue(condition: (T) -> Boolean): T {
        observeForever {}
        assertTrue(AppHarness.idleUntil { value?.let(condition) == true })
        return value!!
    }

    @Test
    fun firstSyncStoresEveryPageOfEveryList() {
        val main = AppHarness.launchMain()
        val persistence = main.vm<WineryListViewModel>().basePersistence
        // news and info sync once their screens have been opened
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.newsListFragment
        // Lets the switch to the news screen finish before the info button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.infoButton)!!.performClick()
        val stamps = with(persistence) { { listOf(lastSyncWineries, lastSyncCategories, lastSyncVintnerEvents,
            lastSyncTastings, lastSyncAccommodation, lastSyncNews) } }
        // The result is ignored; the assertions below show which count or stamp was missing.
        AppHarness.idleUntil { counts() == synced && stamps().all { it > 0 } }
        assertEquals(synced, counts())
        // Page 3 in the log shows the winery list is fetched page by page, all with lastSync=0 and
        // the categories expanded.
        assertTrue(server.requestLog().contains("winery?lastSync=0&expand=winery_category_ids&page=3"))
        assertTrue(stamps().all { it > 0 })
    }

    @Test
    fun laterSyncSendsStoredLastSyncAndAppliesOnlyChanges() {
        val main = AppHarness.launchMain()
        val persistence = main.vm<WineryListViewModel>().basePersistence
        val news = main.vm<NewsViewModel>().newsRepository
        AppHarness.idleUntil { persistence.lastSyncNews > 0 && persistence.lastSyncWineries > 0 }
        val lastSync = listOf(persistence.lastSyncNews, persistence.lastSyncWineries)
        // News 3 is marked read locally before the next sync.
        news.noteNewsRead(3)
        server.update("news", 2, "name", "Změna")
        server.softDelete("winery", 1)

        main.toForegroundAgain()
        // Waits until the new title of news 2 and the local read flag of news 3 appear in one
        // emission.
        val stored = news.news.awaitValue { list -> list.any { it.title == "Změna" } && list.any { it.id == 3L && it.read } }
        // Winery 1, deleted on the server, is removed locally, so the count goes from 6 to 5.
        assertTrue(AppHarness.idleUntil { AppHarness.count("winery") == 5L })
        // The server received the stamps saved after the first sync.
        assertEquals(lastSync, listOf(server.lastSync("news"), server.lastSync("winery")))
        // news 3 did not change on the server, so the next sync leaves its local read flag alone
        assertEquals(listOf(1L, 2L, 3L, 4L), stored.map { it.id }.sorted())
    }

    @Test
    fun capacityOfWineryByDayComesFromServer() {
        val main = AppHarness.launchMain()
        val capacity = main.vm<WineryDetailViewModel>().getNearestAccommodation(1).awaitValue { it.status is SuccessStatus }
        val day = Calendar.getInstance()
        // Today, tomorrow and the day after, formatted as CapacityWrapper expects; the calendar
        // advances after each.
        val days = (0..2).map { day.timeInMillis.toDisplayTime(CapacityWrapper.TIME_FORMAT).also { day.add(Calendar.DAY_OF_MONTH, 1) } }
        // The beds per day come from the server's data for winery 1.
        assertEquals(listOf(4, 6, 4).zip(days) { beds, date -> CapacityWrapper(beds, date) }, capacity.data)
    }

    @Test
    fun serverErrorsReachCallerAsErrorStatus() {
        val repository = AppHarness.launchMain().vm<WineryDetailViewModel>().wineryRepository
        // Blocks on the repository call and asserts ErrorStatus before the caller checks the error
        // kind.
        fun capacity(wineryId: Long): Resource<*> =
            repository.getAccommodationCapacity(wineryId, Calendar.getInstance()).blockingGet().also { assertTrue(it.status is ErrorStatus) }

        // Winery 999 gives NotFound without any injected failure.
        assertTrue(capacity(999).errorIdentification is ErrorIdentification.NotFound)
        // Each failure is injected right before the call meant to receive it; 500 maps to Unknown
        // and 401 to Authentication.
        server.failNext("accommodation-capacity", 500)
        assertTrue(capacity(1).errorIdentification is ErrorIdentification.Unknown)
        server.failNext("accommodation-capacity", 401)
        assertTrue(capacity(1).errorIdentification is ErrorIdentification.Authentication)
    }

    @Test
    fun failedSyncKeepsLastSyncSoTheNextOneFetchesAgain() {
        server.failNext("news", 500)
        val main = AppHarness.launchMain()
        val persistence = main.vm<WineryListViewModel>().basePersistence
        main.vm<NewsViewModel>() // creates the news repository, which syncs while the app is in the foreground
        AppHarness.idleUntil { server.lastSyncHistory("news").isNotEmpty() }
        // A fixed wait after the failed request, so that a stamp saved by mistake would show.
        AppHarness.idleUntil(1000) { false }
        assertEquals(0L, persistence.lastSyncNews)
        main.toForegroundAgain()
        assertTrue(AppHarness.idleUntil { AppHarness.count("News") == 4L && persistence.lastSyncNews > 0 })
        // Both requests sent 0: the retry starts again from the beginning because the failed one
        // saved no stamp.
        assertEquals(listOf(0L, 0L), server.lastSyncHistory("news"))
    }
}
