/*
 * Top-level helpers shared by the UI tests, followed by Robolectric tests of the winery map
 * screen. The helpers cover running the main looper with time moving, non-null view lookup, the
 * fragment navigation currently shows, taps on tabs and on shown text, and reading the open
 * dialog. start launches the main activity and waits until the synced tables reach exact row
 * counts. Tests then take the GoogleMap from the SupportMapFragment inside the current fragment
 * and tell markers apart by tag: WineryRepository.Winery for wineries and Vineyard for vineyards.
 * They cover filters, map type, the location permission, the bottom sheet, navigation between the
 * vineyard detail and the map, and the one-time explanation dialog.
 */
package com.evlera.android.vinari.bilovice.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.evlera.android.vinari.bilovice.AppHarness
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.utils.TextSection
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailFragment
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.chip.Chip
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper with the clock moving, so debounced and delayed work (animations, map callbacks) happens. */
internal fun settle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }

/**
 * The !! fails at the lookup itself when the id is not in the tree, so the error points at the
 * missing view rather than a later use.
 */
internal fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/**
 * The shown destination is the nav host's primary navigation fragment; !! fails if none is set
 * yet.
 */
internal fun MainActivity.current(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** A tap on the bottom navigation item. */
internal fun MainActivity.tab(id: Int) { find<View>(id).performClick(); settle() }

/** Taps the clickable view holding the shown text under [root] (a list row, a dialog item or button). */
internal fun clickText(root: View, text: String) {
    // Depth-first search that skips any view not shown, together with its subtree, and returns the
    // first TextView whose text equals the wanted text exactly.
    fun match(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { match(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    // The error lists every shown text, so a failed tap shows what was on screen.
    var view = match(root) ?: error("\"$text\" not shown in ${AppHarness.shownTexts(root)}")
    // Climbs from the label to the nearest ancestor with a click listener, so tapping a text
    // inside a row clicks the row. If no view up to the root has a listener, casting a non-View
    // parent throws.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    settle()
}

/**
 * Only the latest dialog is read, and only while it is showing; a dismissed or absent dialog gives
 * an empty list.
 */
internal fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppHarness.shownTexts(it.window!!.decorView) }.orEmpty()

@RunWith(RobolectricTestRunner::class)
class WineryMapTest {
    private val server = AppHarness.startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    private fun start(): MainActivity {
        val activity = AppHarness.launchMain()
        // Every synced row, less the deleted and past ones.
        AppHarness.idleUntil {
            // The counts must match exactly, and count returns Long, so the literals are Long.
            AppHarness.count("winery") == 6L && AppHarness.count("Tasting") == 5L &&
                AppHarness.count("VintnerEvent") == 3L && AppHarness.count("WineryCategory") == 5L
        }
        settle()
        return activity
    }

    // Works only while the current fragment holds a map child with id map; otherwise the cast
    // fails.
    private fun MainActivity.map(): GoogleMap =
        (current().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMap()

    // Vineyard markers have no Winery tag and drop out, so the set holds winery ids only.
    private fun GoogleMap.wineryIds() = markers.mapNotNull { (it.tag as? WineryRepository.Winery)?.reference?.id }.toSet()
    private fun GoogleMap.vineyardCount() = markers.count { it.tag is Vineyard }
    // Throws if no marker carries the winery with this id, for example when a filter has hidden
    // it.
    private fun GoogleMap.winery(id: Long): Marker = markers.first { (it.tag as? WineryRepository.Winery)?.reference?.id == id }
    private fun MainActivity.text(id: Int) = find<TextView>(id)

    @Test
    fun mapShowsWineriesByActivityAndOpenStateVineyardsAndPolygons() {
        val map = start().map()
        // Winery 6 has no GPS, 7 is deleted; 8 vineyards; the GeoJSON holds 8 polygons.
        assertEquals(setOf(1L, 2L, 3L, 4L, 5L), map.wineryIds())
        assertEquals(8, map.vineyardCount())
        assertEquals(8, map.polygons.size)
        // Each marker's info window is shown so that its image can be read. All vineyards share
        // the key -1, so associate keeps the icon of the last vineyard marker only, and that icon
        // is the one compared.
        val kinds = map.markers.associate { marker ->
            marker.showInfoWindow()
            val image = map.infoWindowView!!.find<ImageView>(R.id.imageView)
            ((marker.tag as? WineryRepository.Winery)?.reference?.id ?: -1L) to shadowOf(image.drawable).createdFromResId
        }
        assertEquals(
            mapOf(
                1L to R.drawable.ic_point_big_logo_open,   // vintner event today, open
                2L to R.drawable.ic_point_big_logo,        // vintner event from today to today+2, closed
                3L to R.drawable.ic_point_big_inactive_open,
                4L to R.drawable.ic_point_big_inactive_open, // its only tasting is deleted
                5L to R.drawable.ic_point_big_active_open, // tasting today
                -1L to R.drawable.ic_point_big_vineyard
            ), kinds
        )
    }

    @Test
    fun filtersChangeMarkersAndPolygons() {
        val activity = start()
        val fragment = activity.current().requireView()
        // The open filter drops winery 2, which is closed.
        fragment.find<Chip>(R.id.openChip).performClick()
        settle()
        assertEquals(setOf(1L, 3L, 4L, 5L), activity.map().wineryIds())

        fragment.find<Chip>(R.id.categoryChip).performClick()
        settle()
        // Clicking the item only marks it in the category dialog; the filter applies when OK is
        // tapped.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Vinný sklep")
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.global_ok))
        settle()
        // Open and in the cellar category; a category filter without "Vinohrady" hides the vineyards and their polygons.
        assertEquals(setOf(1L, 5L), activity.map().wineryIds())
        assertEquals(0, activity.map().vineyardCount())
        assertEquals(0, activity.map().polygons.size)

        // The filter is shared: after a visit to the list, the new map keeps the vineyards hidden.
        activity.tab(R.id.listFragment)
        activity.tab(R.id.mapFragment)
        assertEquals(setOf(1L, 5L), activity.map().wineryIds())
        assertEquals(0, activity.map().polygons.size)

        // Clearing the category chip lifts the filter, so all 8 vineyards and their 8 polygons
        // return.
        activity.current().requireView().find<Chip>(R.id.categoryChip).performCloseIconClick()
        settle()
        assertEquals(8, activity.map().vineyardCount())
        assertEquals(8, activity.map().polygons.size)
    }

    @Test
    fun segmentedSwitchChangesMapTypeAndShowsIt() {
        val activity = start()
        fun group() = activity.current().requireView().find<SegmentedButtonGroup>(R.id.segmentedButtonGroup)
        // The map starts as normal; the second segment sets hybrid.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map().mapType)
        group().getChildAt(1).performClick()
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, activity.map().mapType)
        val (normal, satellite) = group().let { it.getChildAt(0) as TextView to it.getChildAt(1) as TextView }
        assertTrue(satellite.isSelected && !normal.isSelected)
        // Selected and unselected segments differ in text colour.
        assertNotEquals(normal.currentTextColor, satellite.currentTextColor)

        // Back from a detail, the new map view keeps the type and the switch shows it.
        activity.map().winery(1).performClick()
        settle()
        activity.find<View>(R.id.detailButton).performClick()
        settle()
        activity.onBackPressed()
        settle()
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, activity.map().mapType)
        assertEquals(1, group().position)
        group().getChildAt(0).performClick()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map().mapType)
    }

    @Test
    fun grantedPermissionAndFixCentreTheCamera() {
        val activity = start()
        // The activity asks for fine location at start. The test grants it and passes the result
        // to onRequestPermissionsResult directly, as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.map().isMyLocationEnabled)
        // Paused, the map leaves location off; resumed, it takes it up again.
        AppHarness.main.pause()
        assertFalse(activity.map().isMyLocationEnabled)
        AppHarness.main.resume()
        assertTrue(activity.map().isMyLocationEnabled)

        // A simulated GPS fix at the current time; settle lets it reach the app before the button
        // is tapped.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8611; longitude = 16.9077; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        settle()
        // Centring moves the camera to the fix at zoom 16; the tolerance allows for floating-point
        // error.
        activity.find<View>(R.id.centerOnMyPosition).performClick()
        val camera = activity.map().cameraPosition
        assertEquals(48.8611, camera.target.latitude, 1e-6)
        assertEquals(16.9077, camera.target.longitude, 1e-6)
        assertEquals(16f, camera.zoom)
    }

    @Test
    fun myPositionWithoutFixTellsWhy() {
        // Permission is granted before launch but no fix is simulated, so the first tap reports
        // that no location is available. Once permission is denied, the second tap asks for access
        // instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = start()
        activity.find<View>(R.id.centerOnMyPosition).performClick()
        settle()
        assertTrue(dialogTexts().contains(app.getString(R.string.winery_map_location_not_available)))

        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.global_ok))
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.find<View>(R.id.centerOnMyPosition).performClick()
        settle()
        assertTrue(dialogTexts().contains(app.getString(R.string.winery_map_access_to_location_needed)))
    }

    @Test
    fun wineryMarkerFillsSheetAndDetailOpensWinery() {
        val activity = start()
        // Tapping a winery marker fills the bottom sheet from that winery; the categories are
        // joined with a comma and a space.
        activity.map().winery(1).performClick()
        settle()
        assertEquals(View.VISIBLE, activity.find<View>(R.id.bottomSheet).visibility)
        assertEquals("Vinařství Na Kopci", activity.text(R.id.bottomSheetTitle).text.toString())
        assertEquals("Vinný sklep, Ubytování, Degustace", activity.text(R.id.bottomSheetCategory).text.toString())
        assertTrue(activity.text(R.id.bottomSheetNote).isShown && activity.text(R.id.bottomSheetNote).text.toString() == "Otevřeno i o svátcích")
        assertTrue(activity.find<View>(R.id.openViews).isShown)
        val today = app.getString(R.string.winery_detail_tasting_time_today)
        assertEquals(today, activity.text(R.id.bottomSheetTastingTime).text.toString())
        assertEquals(today, activity.text(R.id.bottomSheetVintnerEventTime).text.toString())

        activity.find<View>(R.id.detailButton).performClick()
        settle()
        assertTrue(activity.current() is WineryDetailFragment)
        assertEquals(1L, activity.current().requireArguments().getLong("id"))
        // The sheet is hidden once the detail opens, and the detail receives the winery id as the
        // "id" argument.
        assertEquals(View.GONE, activity.find<View>(R.id.bottomSheet).visibility)
    }

    @Test
    fun sheetRowsFollowTheTappedMarker() {
        val activity = start()
        val map = activity.map()
        map.winery(1).performClick()
        settle()
        // A tasting time of today is shown in bold.
        assertEquals(Typeface.BOLD, activity.text(R.id.bottomSheetTastingTime).typeface.style)
        // For a vineyard, the sheet shows the name and the vineyard category string and hides the
        // note, open, tasting and event rows.
        map.markers.first { (it.tag as? Vineyard)?.id == 2L }.performClick()
        settle()
        assertEquals("Přední Hora", activity.text(R.id.bottomSheetTitle).text.toString())
        assertEquals(app.getString(R.string.vinicni_trate), activity.text(R.id.bottomSheetCategory).text.toString())
        assertFalse(activity.text(R.id.bottomSheetNote).isShown || activity.find<View>(R.id.openViews).isShown ||
            activity.find<View>(R.id.tastingsViews).isShown || activity.find<View>(R.id.vintnerEventViews).isShown)

        // Winery 3: closed-for-today rows (tasting in two days, event in five), after a bold "today" and a vineyard.
        map.winery(3).performClick()
        settle()
        assertTrue(activity.text(R.id.bottomSheetVintnerEventLabel).isShown)
        assertEquals(Typeface.NORMAL, activity.text(R.id.bottomSheetTastingTime).typeface.style)
        assertEquals(Typeface.NORMAL, activity.text(R.id.bottomSheetVintnerEventTime).typeface.style)
        // Winery 3's tasting is on another day, so its time text is not the today string.
        assertNotEquals(app.getString(R.string.winery_detail_tasting_time_today), activity.text(R.id.bottomSheetTastingTime).text.toString())

        activity.map().markers.first { (it.tag as? Vineyard)?.id == 2L }.performClick()
        settle()
        // From a vineyard sheet, the detail button opens VineyardDetailFragment with the vineyard
        // id.
        activity.find<View>(R.id.detailButton).performClick()
        settle()
        assertTrue(activity.current() is VineyardDetailFragment)
        assertEquals(2L, activity.current().requireArguments().getLong("id"))
    }

    @Test
    fun vineyardListDetailAndNavigateToTheMap() {
        val activity = start()
        activity.tab(R.id.vineyardListFragment)
        clickText(activity.current().requireView(), "Přední Hora")
        val detail = activity.current()
        assertTrue(detail is VineyardDetailFragment)
        assertEquals("Přední Hora", detail.requireView().find<TextView>(R.id.nameView).text.toString())
        // Its section does not collapse, so a long text gets no show-more controls.
        val section = detail.requireView().find<TextSection>(R.id.detailSection)
        // Ten lines joined with br tags. The wait lasts until the text is laid out in more than
        // three lines; layout is null until measured.
        section.setup((1..10).joinToString("<br>") { "Řádek $it" })
        assertTrue(AppHarness.idleUntil(3000) { (section.find<TextView>(R.id.contentView).layout?.lineCount ?: 0) > 3 })
        assertFalse(section.find<View>(R.id.showMoreControls).isShown)

        // The navigate button switches to the map, centred on the vineyard at zoom 14.5.
        detail.requireView().find<View>(R.id.navigateButton).performClick()
        settle()
        assertTrue(activity.current() is WineryMapFragment)
        val camera = activity.map().cameraPosition
        assertEquals(48.86394, camera.target.latitude, 1e-4)
        assertEquals(16.89479, camera.target.longitude, 1e-4)
        assertEquals(14.5f, camera.zoom)
    }

    @Test
    fun mapExplanationIsShownOnce() {
        val activity = start()
        // The explanation dialog appears on the first map visit. Confirming closes it, and it
        // stays closed when the map is opened again.
        assertTrue(dialogTexts().containsAll(listOf(app.getString(R.string.winery_map_education_title),
            "Vinařská akce – sklep, který dnes pořádá akci.", "Degustace – sklep, ve kterém probíhá degustace.")))
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.winery_map_education_confirm))
        assertTrue(dialogTexts().isEmpty())

        activity.tab(R.id.listFragment)
        activity.tab(R.id.mapFragment)
        assertTrue(dialogTexts().isEmpty())
    }
}
