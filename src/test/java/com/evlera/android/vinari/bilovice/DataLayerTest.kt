/*
 * Tests the storage layer without launching the app: an in-memory Room DactylDatabase rebuilt
 * before each test and closed after it, the DAOs' merge rules in overrideData, PersistenceImpl
 * over SharedPreferences, and the LiveData helpers. DAOs returning RxJava types are read with
 * blockingGet or blockingAwait. Those returning LiveData are read through read(), which observes
 * and idles the main looper until a value arrives. Dates come from day(), relative to the current
 * day, so the rules about past rows are checked against the real clock.
 */
package com.evlera.android.vinari.bilovice

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Gps
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.entities.Tasting
import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.data.entities.WineryReference
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceImpl
import com.evlera.android.vinari.bilovice.data.utils.DependentLiveData
import com.evlera.android.vinari.bilovice.data.utils.NotStartedStatus
import com.evlera.android.vinari.bilovice.data.utils.ParametrizedTriggerLiveData
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.data.utils.combineLatestLiveData
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import io.reactivex.Observable
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Room (hand-written DactylDatabase_Impl, in memory), the preferences and the LiveData helpers. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var db: DactylDatabase

    @Before
    fun open() {
        // Room rejects queries on the main thread unless allowed, and the tests call the DAOs
        // directly from the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DactylDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * The empty observer makes the LiveData active so it starts loading; without one its value
     * stays null and the wait times out. The observer is never removed.
     */
    private fun <T> LiveData<T>.read(): T {
        observeForever {}
        assertTrue(AppHarness.idleUntil { value != null })
        return value!!
    }

    /**
     * Date string for today plus offset days, as yyyy-MM-dd; offset -1 is yesterday and 0 is
     * today.
     */
    private fun day(offset: Int) =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.timeInMillis.toDisplayTime("yyyy-MM-dd")

    /**
     * Fills every field, including the lists, a negative number in the int list and a nested Gps,
     * so the round trip covers each converter; only id and deleted vary.
     */
    private fun winery(id: Long, deleted: Boolean = false) = WineryReference(id, "pozn.", "Sklep $id", "a.png",
        listOf("a@b.example", "x-*-y"), "Náves 1", "vlevo", "123", listOf("+420 1"), listOf(3, -2), "<p>popis</p>",
        Gps(48.87, 16.9), 7, true, "www.example", true, deleted)

    private fun news(id: Long, deleted: Boolean = false) = News(id, "Zpráva $id", "<p>text</p>", 1600000000, deleted, false)

    /**
     * Every event starts yesterday, so whether it survives a merge depends only on [to] and
     * deleted.
     */
    private fun event(id: Long, to: String, deleted: Boolean = false) =
        VintnerEvent(id, day(-1), to, "10:00:00", "18:00:00", listOf(1, 2), deleted)

    @Test
    fun eachEntityKindIsStoredAndReadBack() {
        // Nulls and empty values in every optional field, to check that they come back as stored
        // rather than replaced by defaults.
        val bare = WineryReference(2, null, "Bez údajů", null, null, null, null, null, null, emptyList(), null, null, 0, false, "", false, false)
        db.wineryDao().insertAll(listOf(winery(1), bare))
        assertEquals(listOf(winery(1), bare), db.wineryDao().listAllSingle().blockingGet())

        // The second event has a null wineryIds list, which must read back as null.
        val events = listOf(event(1, day(1)), event(2, day(1)).copy(wineryIds = null))
        db.vintnerEventDao().insertAll(events)
        assertEquals(events, db.vintnerEventDao().listAllSingle().blockingGet())

        val category = WineryCategory(1, "Sklep", false)
        val tasting = Tasting(1, day(0), 1, true, false)
        val accommodation = Accommodation(1, day(0), day(2), 1, false, false)
        val info = Info(1, "O aplikaci", "<html/>", true, 2)
        db.wineryCategoryDao().insert(category)
        db.tastingDao().insert(tasting)
        db.accommodationDao().insert(accommodation)
        db.newsDao().insert(news(1))
        db.infoDao().insert(info)
        db.userDao().saveUser(User().apply { id = 5; accessToken = "token"; data = User.UserData(9) })
        assertEquals(listOf(category), db.wineryCategoryDao().listAllSingle().blockingGet())
        assertEquals(listOf(tasting), db.tastingDao().listAll().read())
        assertEquals(listOf(accommodation), db.accommodationDao().listAll().read())
        assertEquals(listOf(news(1)), db.newsDao().listAllSingle().blockingGet())
        assertEquals(listOf(info), db.infoDao().listAllSingle().blockingGet())
        val user = db.userDao().getAll().blockingGet().single()
        assertEquals(listOf(5L, "token", 9L), listOf(user.id, user.accessToken, user.data?.id))
    }

    @Test
    fun overrideDataDropsDeletedAndObsoleteRowsAndKeepsTheRest() {
        // merged lists: stored rows missing from the batch stay, rows arriving deleted go
        db.newsDao().insertAll(listOf(news(1), news(2)))
        // Worked case: stored 1 is not in the batch and stays, 2 arrives deleted and goes, and 3
        // is new, giving ids [1, 3].
        db.newsDao().overrideData(listOf(news(2, deleted = true), news(3)))
        assertEquals(listOf(1L, 3L), db.newsDao().listAllSingle().blockingGet().map { it.id })
        db.wineryDao().insertAll(listOf(winery(1), winery(2)))
        db.wineryDao().overrideData(listOf(winery(2, deleted = true), winery(3)))
        assertEquals(listOf(1L, 3L), db.wineryDao().listAllSingle().blockingGet().map { it.id })
        db.wineryCategoryDao().insertAll(listOf(WineryCategory(1, "a", false), WineryCategory(2, "b", false)))
        // Category 2 arrives with its flag set and is removed, leaving [1].
        db.wineryCategoryDao().overrideData(listOf(WineryCategory(2, "b", true)))
        assertEquals(listOf(1L), db.wineryCategoryDao().listAllSingle().blockingGet().map { it.id })

        // dated lists also drop what ended before today
        db.tastingDao().overrideData(listOf(Tasting(1, day(0), 1, false, false), Tasting(2, day(-1), 1, false, false),
            Tasting(3, day(1), 1, false, true)))
        // Tasting 2 ended yesterday and 3 has its last flag set, so only 1, dated today, remains;
        // today does not count as past.
        assertEquals(listOf(1L), db.tastingDao().listAll().read().map { it.id })
        db.vintnerEventDao().overrideData(listOf(event(1, day(0)), event(2, day(-1)), event(3, day(1), deleted = true)))
        // Event 1 ends today and stays; 2 ended yesterday and 3 is deleted, so both go.
        assertEquals(listOf(1L), db.vintnerEventDao().listAllSingle().blockingGet().map { it.id })
        // This merge takes today's date as an argument. Accommodation 1 runs today only and stays;
        // 2 and 3 each have one of the two flags set and go; 4 ended yesterday and goes, leaving
        // [1].
        db.accommodationDao().overrideData(listOf(Accommodation(1, day(0), day(0), 1, false, false),
            Accommodation(2, day(0), day(1), 1, false, true), Accommodation(3, day(0), day(1), 1, true, false),
            Accommodation(4, day(-2), day(-1), 1, false, false)), day(0))
        assertEquals(listOf(1L), db.accommodationDao().listAll().read().map { it.id })

        // info pages are replaced as a whole
        db.infoDao().insertAll(listOf(Info(1, "a", "", true, 1), Info(2, "b", "", true, 2)))
        // Infos 1 and 2 go although the batch does not mark them deleted, unlike the merged lists
        // above.
        db.infoDao().overrideData(listOf(Info(3, "c", "", true, 1)))
        assertEquals(listOf(3L), db.infoDao().listAllSingle().blockingGet().map { it.id })
    }

    @Test
    fun setReadMarksOneNewsItem() {
        db.newsDao().insertAll(listOf(news(1), news(2)))
        // setRead returns a Completable, and blockingAwait finishes the update before the read.
        db.newsDao().setRead(2, true).blockingAwait()
        assertEquals(listOf(false, true), db.newsDao().listAllSingle().blockingGet().map { it.read })
    }

    @Test
    fun persistenceKeepsEachSyncTimestampAndTheMapEducationFlag() {
        // Each check below reads through a new PersistenceImpl over the same preferences, so the
        // values must come from storage, not from the first instance.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val persistence = PersistenceImpl(prefs)
        fun PersistenceImpl.stamps() = listOf(lastSyncNews, lastSyncTastings, lastSyncVintnerEvents, lastSyncWineries,
            lastSyncCategories, lastSyncAccommodation)
        with(persistence) {
            lastSyncNews = 1; lastSyncTastings = 2; lastSyncVintnerEvents = 3
            lastSyncWineries = 4; lastSyncCategories = 5; lastSyncAccommodation = 6
        }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 6L), PersistenceImpl(prefs).stamps())
        // Resets all six stamps to 0.
        persistence.initAllSyncTimestamps()
        assertEquals(List(6) { 0L }, PersistenceImpl(prefs).stamps())

        val education = persistence.showMapEducation
        // On fresh preferences the flag starts true.
        assertEquals(true, education.read().value)
        persistence.noteMapEducationSeen()
        // The change reaches the LiveData asynchronously, hence the wait.
        assertTrue(AppHarness.idleUntil { education.value?.value == false })
        // A new instance reads false, so the seen state was written to the preferences.
        assertEquals(false, PersistenceImpl(prefs).showMapEducation.read().value)
    }

    @Test
    fun liveDataHelpersWaitForEverySourceAndFollowTheirTrigger() {
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String>()
        val seen = mutableListOf<Pair<Int, String>>()
        // Emits only once both sources have a value, then on each change of either, paired with
        // the other's latest value.
        combineLatestLiveData(a, b).observeForever { seen += it }
        a.value = 1
        assertEquals(emptyList<Pair<Int, String>>(), seen)
        b.value = "x"
        a.value = 2
        // b = "x" pairs with a's 1, then a = 2 pairs with the kept "x".
        assertEquals(listOf(1 to "x", 2 to "x"), seen)

        val day = MutableLiveData<Int>()
        // Holds notStarted until day has a value; each new day is passed to the lambda, so day 3
        // gives success(30).
        val capacity = DependentLiveData(day,
            ParametrizedTriggerLiveData<Int, Resource<Int>>(Resource.notStarted()) { Observable.just(Resource.success(it * 10)) })
        assertTrue(capacity.read().status is NotStartedStatus)
        day.value = 3
        assertTrue(AppHarness.idleUntil { capacity.value?.data == 30 })
    }
}
