/*
 * Tests the winery list, its filters and the winery detail inside MainActivity after a complete
 * first sync from the local API server. start() launches the app, waits for the expected row
 * counts and switches the bottom navigation to the list. The view helpers then search whichever
 * fragment is the current navigation destination, so they follow each navigate and back press.
 * Filters are driven through chips and MaterialDialogs as a user would, and apps for maps, calls
 * and mail are faked through Robolectric's package manager. The tall screen qualifier gives the
 * RecyclerView room to lay out all six rows.
 */
package com.evlera.android.vinari.bilovice

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListFragment
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListFragmentDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.api.LocalApiServer

/** Issue 7: the winery list with its filters and the winery detail, hosted by MainActivity on the stub server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class WineriesTest {
    private lateinit var server: LocalApiServer
    private lateinit var activity: MainActivity

    /**
     * The six stored wineries; with no filter set, the list shows exactly these.
     */
    private val all = setOf("Vinařství Na Kopci", "Sklep U Lípy", "Vinařství Dolní Řada", "Vinice Pod Horou",
        "Vinařství Zelená Réva", "Sklípek Na Návsi")

    @Before fun setUp() { server = AppHarness.startServer() }

    @After fun tearDown() = server.stop()

    private fun start() {
        activity = AppHarness.launchMain()
        // the whole first sync: past, deleted and full rows are not kept
        check(AppHarness.idleUntil {
            // Row counts after the whole first sync; check throws IllegalStateException if they
            // are not reached before idleUntil's default timeout.
            listOf("winery", "WineryCategory", "Tasting", "VintnerEvent", "Accommodation").map { AppHarness.count(it) } == listOf(6L, 5L, 5L, 3L, 3L)
        })
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.listFragment
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the map's location permission request
    }

    /**
     * The always-false condition makes this a fixed 300 ms of looper time rather than a wait for a
     * state.
     */
    private fun idle() = AppHarness.idleUntil(300) { false }

    private val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Recomputed on each access, so it is the screen shown now, not the one present when the test
     * began.
     */
    private val screen: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * The non-null assertion fails the test when the current screen has no view with that id.
     */
    private fun <V : View> view(id: Int): V = screen.requireView().findViewById<V>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun shown(id: Int) = view<View>(id).isShown
    /**
     * The drawable resource the image was created from, compared with R.drawable ids.
     */
    private fun icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    /**
     * Only the children the RecyclerView has laid out are seen, not every adapter item.
     */
    private fun rows(): List<View> = view<RecyclerView>(R.id.recycler).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    private fun names() = rows().map { it.findViewById<TextView>(R.id.nameView)!!.text.toString() }.toSet()
    /**
     * Waits up to 3 s for the expected names, then asserts, so a mismatch reports the actual set.
     */
    private fun listShows(expected: Set<String>) {
        AppHarness.idleUntil(3000) { names() == expected }
        assertEquals(expected, names())
    }

    /**
     * The newest dialog of any kind; the cast fails if that dialog is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    private fun ok(dialog: MaterialDialog) { dialog.getActionButton(WhichButton.POSITIVE).performClick(); idle() }
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
    /**
     * Day and month without leading zeros, matching the text a date chip shows after a pick.
     */
    private fun chipDate(offset: Int) = SimpleDateFormat("d. M. yyyy").format(day(offset).time)

    /** Opens the date picker behind [chip], picks today + [offset] days and confirms. */
    private fun pickDay(chip: Int, offset: Int, toggleAccommodation: Boolean = false) {
        // The chip's click opens a MaterialDialog whose custom view is the date picker.
        view<Chip>(chip).performClick()
        val dialog = dialog()
        (dialog.getCustomView() as DatePicker).setDate(day(offset))
        // Clicks the dialog's check box once, so the result depends on its state when the dialog
        // opened.
        if (toggleAccommodation) dialog.getCheckBoxPrompt().performClick()
        ok(dialog)
    }

    /** Opens the category dialog, toggles the items at [positions] and closes with [button]. */
    private fun pickCategories(vararg positions: Int, button: WhichButton = WhichButton.POSITIVE) {
        view<Chip>(R.id.categoryChip).performClick()
        idle()
        val dialog = dialog()
        val list = dialog.getRecyclerView()
        // Clicking a chosen item deselects it; that is how the third pickCategories(3, 4) call
        // below leaves nothing chosen.
        positions.forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        // The button decides whether the toggles apply: POSITIVE confirms them and NEGATIVE
        // discards them.
        dialog.getActionButton(button).performClick()
        idle()
    }

    private fun openDetail(id: Long) {
        // Goes straight to the detail with the generated directions, skipping a row click; the
        // list must be the current destination for this action.
        navController.navigate(WineryListFragmentDirections.actionListFragmentToDetailFragment(id))
        idle()
    }

    /** Lets the package manager resolve [action] on [scheme] (in [pkg]). */
    private fun handle(action: String, scheme: String, pkg: String = "handler.$scheme") {
        val component = ComponentName(pkg, "Handler")
        shadowOf(activity.packageManager).addActivityIfNotPresent(component)
        // A DEFAULT-category filter for the action and scheme lets a matching implicit intent
        // resolve, so starting it is recorded instead of finding no handler.
        shadowOf(activity.packageManager).addIntentFilterForActivity(component,
            IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    /**
     * Takes the next recorded started intent; returns null when none was started since the last
     * call.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // ---------------------------------------------------------------- list

    @Test
    fun listShowsTheWineriesATapOpensTheDetailAndInfoOpensTheInfoList() {
        start()
        listShows(all)
        val first = rows().first()
        assertEquals("Vinařství Na Kopci", first.findViewById<TextView>(R.id.nameView)!!.text)
        // orderView shows the winery's number, here 12, and categoryView joins its category names
        // with commas.
        assertEquals("12", first.findViewById<TextView>(R.id.orderView)!!.text)
        assertEquals("Vinný sklep, Ubytování, Degustace", first.findViewById<TextView>(R.id.categoryView)!!.text)
        assertTrue(first.findViewById<ImageView>(R.id.backgroundImage)!!.drawable != null)

        // Kept so the test can check afterwards that its adapter let go of the destroyed view.
        val list = screen as WineryListFragment
        first.performClick()
        idle()
        assertEquals(R.id.detailFragment, navController.currentDestination?.id)
        assertEquals("Vinařství Na Kopci", text(R.id.nameView))
        // The list's view is gone and its adapter no longer holds it; back, the list shows again.
        assertFalse(list.adapter.hasObservers())

        activity.onBackPressed()
        idle()
        listShows(all)
        // The info button on the list screen leads to the info list.
        view<View>(R.id.infoButton).performClick()
        idle()
        assertEquals(R.id.infoListFragment, navController.currentDestination?.id)
    }

    @Test
    fun categoryFilterNarrowsTheListAndTheMapAndItsCloseIconClearsIt() {
        start()
        listShows(all)
        pickCategories(3) // Restaurace
        listShows(setOf("Vinařství Dolní Řada"))
        assertEquals("Restaurace", view<Chip>(R.id.categoryChip).text)
        // A set filter shows the category name as the chip's label, together with its close icon.
        assertTrue(view<Chip>(R.id.categoryChip).isCloseIconVisible)

        // The filter is shared with the map: the map screen's chip shows the same label, and the
        // list is still filtered on return.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mapFragment
        idle()
        assertEquals("Restaurace", view<Chip>(R.id.categoryChip).text)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.listFragment
        idle()
        listShows(setOf("Vinařství Dolní Řada"))

        // The close icon clears only the category filter, resetting the label and hiding the icon.
        view<Chip>(R.id.categoryChip).performCloseIconClick()
        listShows(all)
        assertEquals("Kategorie", view<Chip>(R.id.categoryChip).text)
        assertFalse(view<Chip>(R.id.categoryChip).isCloseIconVisible)
    }

    @Test
    fun categoriesCombineByAnyCancelKeepsTheFilterAndAnEmptySelectionClearsIt() {
        start()
        listShows(all)
        pickCategories(3, 4) // Restaurace, Vinohrady
        // Categories combine by any: a winery in either chosen category is listed, and the chip
        // shows the count.
        listShows(setOf("Vinařství Dolní Řada", "Vinice Pod Horou", "Vinařství Zelená Réva"))
        assertEquals("Kategorie: 2", view<Chip>(R.id.categoryChip).text)

        // Toggling both and cancelling leaves the filter as it was.
        pickCategories(3, 4, button = WhichButton.NEGATIVE)
        listShows(setOf("Vinařství Dolní Řada", "Vinice Pod Horou", "Vinařství Zelená Réva"))

        // Toggling both off and confirming leaves no category chosen, which clears the filter
        // instead of showing nothing.
        pickCategories(3, 4)
        listShows(all)
        assertEquals("Kategorie", view<Chip>(R.id.categoryChip).text)
    }

    @Test
    fun dayFilterKeepsWineriesActiveThatDayOptionallyWithAccommodationAndItsCloseIconClearsIt() {
        start()
        listShows(all)
        pickDay(R.id.timeChip, 2)
        // tasting of Dolní Řada on day +2, the event of Na Kopci and U Lípy runs from today to day +2
        listShows(setOf("Vinařství Na Kopci", "Sklep U Lípy", "Vinařství Dolní Řada"))
        // After a pick the chip shows the date and a close icon.
        assertEquals(chipDate(2), view<Chip>(R.id.timeChip).text)
        assertTrue(view<Chip>(R.id.timeChip).isCloseIconVisible)

        // Dolní Řada's accommodation is full, U Lípy has none
        pickDay(R.id.timeChip, 2, toggleAccommodation = true)
        listShows(setOf("Vinařství Na Kopci"))

        // Clearing the day shows all wineries again, the accommodation option included.
        view<Chip>(R.id.timeChip).performCloseIconClick()
        listShows(all)
        assertEquals("Datum", view<Chip>(R.id.timeChip).text)
    }

    @Test
    fun openNowChipShowsOnlyOpenWineriesAndASecondTapRestores() {
        start()
        listShows(all)
        // The open chip toggles: the first tap keeps only wineries open now, and the second
        // removes the filter.
        view<Chip>(R.id.openChip).performClick()
        listShows(setOf("Vinařství Na Kopci", "Vinařství Dolní Řada", "Vinice Pod Horou", "Vinařství Zelená Réva"))
        assertTrue(view<Chip>(R.id.openChip).isCloseIconVisible)
        view<Chip>(R.id.openChip).performClick()
        listShows(all)
    }

    @Test
    fun openNowCombinesWithTodayButEmptiesTheListForAnotherDay() {
        start()
        view<Chip>(R.id.openChip).performClick()
        // Open now and the day filter apply together.
        pickDay(R.id.timeChip, 0)
        // active today: Na Kopci and Zelená Réva (tastings), U Lípy (event) is closed
        listShows(setOf("Vinařství Na Kopci", "Vinařství Zelená Réva"))
        // For tomorrow, open now still applies, and no winery passes both filters.
        pickDay(R.id.timeChip, 1)
        listShows(emptySet())
    }

    // ---------------------------------------------------------------- detail

    @Test
    fun detailShowsTheWineryWithTastingsAndCapacitiesForThreeDaysAndACustomDay() {
        start()
        listShows(all)
        rows().first().performClick()
        // Capacities load from the server after the detail opens; once the tomorrow text is set,
        // they have arrived.
        assertTrue(AppHarness.idleUntil { text(R.id.tastingTomorrowAccommodation).isNotEmpty() })
        assertEquals(listOf("Vinařství Na Kopci", "Otevřeno i o svátcích", "12", "Vinný sklep, Ubytování, Degustace",
            "Rodinné vinařství s degustační místností.", "Sklepní 12", "Sklep č. 12", "www.nakopci.example", "Dnes 10:00 – 18:00"),
            listOf(R.id.nameView, R.id.note, R.id.numberView, R.id.categoryView, R.id.contentView, R.id.address,
                R.id.secondaryAddress, R.id.webAddress, R.id.vintnerEventTime).map { text(it) })
        assertTrue(view<ImageView>(R.id.toolbarImage).drawable != null)
        assertTrue(shown(R.id.sectionOpen))
        // Tasting availability for today, tomorrow and the day after, shown as check and close
        // icons.
        assertEquals(listOf(R.drawable.ic_check_circle_20, R.drawable.ic_check_circle_20, R.drawable.ic_close_circle_20),
            listOf(R.id.tastingTodayAvailable, R.id.tastingTomorrowAvailable, R.id.tastingDayAfterAvailable).map { icon(it) })
        // Beds for the three days: the same 4, 6, 4 the server's capacity for winery 1 gives.
        assertEquals(listOf("4", "6", "4"), listOf(R.id.tastingTodayAccommodation, R.id.tastingTomorrowAccommodation,
            R.id.tastingDayAfterAccommodation).map { text(it) })

        // A custom day fills its own row: tomorrow gives 6 beds and the available icon.
        pickDay(R.id.customTimeChip, 1)
        assertTrue(AppHarness.idleUntil { text(R.id.tastingCustomAccommodation) == "6" })
        assertEquals(chipDate(1), view<Chip>(R.id.customTimeChip).text)
        assertEquals(R.drawable.ic_check_circle_20, icon(R.id.tastingCustomAvailable))
        // Four days ahead gives 0 beds and the unavailable icon.
        pickDay(R.id.customTimeChip, 4)
        assertTrue(AppHarness.idleUntil { text(R.id.tastingCustomAccommodation) == "0" })
        assertEquals(R.drawable.ic_close_circle_20, icon(R.id.tastingCustomAvailable))

        // Clearing the custom day resets its label and empties its capacity text.
        view<Chip>(R.id.customTimeChip).performCloseIconClick()
        idle()
        assertEquals("Jiný den", view<Chip>(R.id.customTimeChip).text)
        assertEquals("", text(R.id.tastingCustomAccommodation))
    }

    @Test
    fun detailNavigatesWithGoogleMapsCallsAndMailsChoosingAmongSeveral() {
        start()
        openDetail(1)
        view<View>(R.id.navigateButton).performClick()
        idle()
        assertNull(started())
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // no Google Maps: an error dialog instead

        // The navigate intent is tied to the Google Maps package, so only a handler in that
        // package resolves it.
        handle(Intent.ACTION_VIEW, "geo", "com.google.android.apps.maps")
        handle(Intent.ACTION_DIAL, "tel")
        handle(Intent.ACTION_SENDTO, "mailto")
        view<View>(R.id.navigateButton).performClick()
        started()!!.let {
            assertEquals("com.google.android.apps.maps", it.`package`)
            // Coordinates with six decimals, given both as the geo point and as a query labelled
            // with the winery's name.
            assertEquals("geo:48.870200,16.895100?q=48.870200,16.895100(Vinařství Na Kopci)", it.data.toString())
        }
        view<View>(R.id.callButton).performClick()
        // Winery 1 has a single number, so dialling starts without a choice.
        assertEquals("tel:+420600100101", started()!!.data.toString())
        view<View>(R.id.mailButton).performClick()
        // Checked by prefix, since the mailto URI may carry more after the address.
        assertTrue(started()!!.data.toString().startsWith("mailto:info@nakopci.example"))

        activity.onBackPressed()
        openDetail(2)
        // Winery 2 has several numbers: a list dialog asks, and item 1 with OK dials the second
        // number.
        view<View>(R.id.callButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            listView.performItemClick(null, 1, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals("tel:+420600100203", started()!!.data.toString())
        view<View>(R.id.mailButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(started())
    }

    @Test
    fun detailHidesWhatTheWineryLacks() {
        start()
        openDetail(6)
        assertEquals("Sklípek Na Návsi", text(R.id.nameView))
        // Winery 6 lacks these data, so each of these views is hidden.
        listOf(R.id.note, R.id.categoryView, R.id.detailSection, R.id.secondaryAddressLabel, R.id.webAddress,
            R.id.vintnerEventLabel, R.id.sectionOpen, R.id.accommodationLabel, R.id.tastingTodayAccommodationWrapper,
            R.id.callButton, R.id.mailButton, R.id.contactLabel).forEach { assertFalse(shown(it)) }
        // Navigate for a winery without a position starts nothing and opens no new dialog, so the
        // count of shown dialogs is unchanged.
        val dialogs = ShadowDialog.getShownDialogs().size
        view<View>(R.id.navigateButton).performClick()
        assertNull(started())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun longDescriptionIsCollapsedUntilShowMore() {
        // Changed before start(), so the first sync already brings the ten-line description.
        server.update("winery", 1, "description", (1..10).joinToString("<br>") { "Řádek $it" })
        start()
        openDetail(1)
        assertTrue(AppHarness.idleUntil(3000) { shown(R.id.showMoreControls) })
        // Collapsed to 3 lines until show more lifts the limit to Int.MAX_VALUE.
        assertEquals(3, view<TextView>(R.id.contentView).maxLines)
        view<View>(R.id.showMore).performClick()
        assertEquals(Int.MAX_VALUE, view<TextView>(R.id.contentView).maxLines)
    }

    @Test
    fun capacityErrorShowsQuestionMarksAndAnUnknownWineryLeavesTheDetail() {
        // Injected before start(); the detail's capacity request then fails, and the days show "?"
        // instead of numbers.
        server.failNext("accommodation-capacity", 500)
        start()
        openDetail(1)
        assertTrue(AppHarness.idleUntil { text(R.id.tastingTodayAccommodation) == "?" })
        assertEquals("?", text(R.id.tastingDayAfterAccommodation))

        activity.onBackPressed()
        openDetail(7) // deleted on the server, so not in Room
        // Opening an id missing from Room leaves the detail at once and returns to the list.
        assertEquals(R.id.listFragment, navController.currentDestination?.id)
    }
}
