/*
 * Checks that launching through SplashActivity leaves MainActivity in the foreground on the map
 * destination, with markers for the server's wineries. It also checks that a sync runs again after
 * a return from the background but not after a configuration change. Each test gets its own server
 * from setUp, and tearDown stops it.
 */
package com.evlera.android.vinari.bilovice

import androidx.navigation.fragment.NavHostFragment
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.splash.SplashActivity
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment
import com.google.android.gms.maps.SupportMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.LocalApiServer

/** Issue 6: the app starts as the README command starts it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: LocalApiServer

    @Before fun setUp() { server = AppHarness.startServer() }

    @After fun tearDown() = server.stop()

    /** The wineries behind the map stand-in's markers, by id. */
    private fun mapWineries(activity: MainActivity): Map<Long, String> {
        // Goes from the nav host to its current destination and then to the map fragment inside
        // it; markers whose tag is not a Winery are dropped.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val mapFragment = navHost.childFragmentManager.primaryNavigationFragment as WineryMapFragment
        val map = (mapFragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map
        return map.markers.mapNotNull { it.tag as? WineryRepository.Winery }.associate { it.reference.id to it.reference.name }
    }

    @Test
    fun splashOpensMainWithTheMapFilledFromTheServer() {
        val activity = AppHarness.launchMain()
        val app = activity.application as DactylApplication
        assertEquals(true, app.appLifeTracker.appInForeground.value)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mapFragment, navHost.navController.currentDestination?.id)
        // Wineries with a position get markers; the deleted one and the one without GPS do not.
        assertTrue(AppHarness.idleUntil { mapWineries(activity).keys == setOf(1L, 2L, 3L, 4L, 5L) })
        // Six rows are stored while five wineries have markers, so a stored winery can be missing
        // from the map.
        assertEquals(6L, AppHarness.count("winery"))
        // One winery sync was made, sent with lastSync 0 because no stamp was saved yet.
        assertEquals(listOf(0L), server.lastSyncHistory("winery"))
    }

    @Test
    fun returningToTheForegroundSyncsAgainFromTheSavedMarkButRotationDoesNot() {
        // Launches as AppHarness.launchMain does, but keeps the controller locally to drive the
        // lifecycle step by step.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        // Waits for the first sync to finish so the sync counts below start from one.
        assertTrue(AppHarness.idleUntil { server.lastSyncHistory("winery").size == 1 && AppHarness.count("winery") == 6L })
        val app = main.get().application as DactylApplication

        main.configurationChange()
        // A fixed half-second wait gives a wrongly started sync time to reach the server before
        // the count is checked.
        AppHarness.idleUntil(500) { false }
        assertEquals(1, server.lastSyncHistory("winery").size)

        main.pause().stop()
        assertEquals(false, app.appLifeTracker.appInForeground.value)
        // Changed while the app is in the background, so only a second sync can bring the new
        // name.
        server.update("winery", 2, "name", "Sklep Pod Lípou")
        main.start().resume()
        assertTrue(AppHarness.idleUntil { server.lastSyncHistory("winery").size == 2 })
        // The second request carries the mark saved by the first sync, not 0.
        assertTrue(server.lastSyncHistory("winery")[1] > 0)
        assertTrue(AppHarness.idleUntil { mapWineries(main.get())[2L] == "Sklep Pod Lípou" })
    }
}
