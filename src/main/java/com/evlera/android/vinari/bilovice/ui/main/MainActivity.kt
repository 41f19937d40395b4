/*
 * Hosts the main screen: a bottom navigation bar bound to the navigation controller, plus a bottom
 * sheet that other code fills for either a winery or a vineyard. When the start intent carries a
 * news JSON extra, it is parsed with Moshi and the news detail is opened on top of the news tab.
 * Both bottom sheet variants write to the same views, so each must set the visibility of every row
 * it uses. The sheet starts hidden and is collapsed on each resume.
 */
package com.evlera.android.vinari.bilovice.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.entities.Vineyard
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.logic.util.animateEnterBottom
import com.evlera.android.vinari.bilovice.logic.util.animateExitBottom
import com.evlera.android.vinari.bilovice.logic.util.isVisible
import com.evlera.android.vinari.bilovice.logic.util.openGoogleMapNavigation
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.moshi.Moshi
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

class MainActivity : BaseActivity<MainViewModel>() {
    companion object {
        /**
         * Intent extra key whose value is a News object serialized as a JSON string.
         */
        private val NOTIFICATION_KEY_NEWS = "news"

        const val PERMISSIONS_REQUEST_LOCATION = 99

        /**
         * Extras, when given, are copied into the intent so a notification payload such as the
         * news JSON reaches initView.
         */
        fun getStartIntent(context: Context, extras: Bundle? = null): Intent {
            val intent = Intent(context, MainActivity::class.java)
            extras?.let { intent.putExtras(extras) }
            return intent
        }

        private const val TIME_FORMAT = "hh:mm"
        private const val DATE_FORMAT = "d. M. yyyy"
    }

    override val layoutId: Int? = R.layout.activity_main

    override val vmClassToken: Class<MainViewModel> = MainViewModel::class.java

    override fun bindViewModel() {}

    override fun initView() {
        // navigation
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // setupWithNavController makes tab selection navigate to the destination with the same id.
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.bottomNavigation)
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        // Runs before the notification handling so the sheet is hidden even when that handling
        // returns early.
        initBottomSheet()

        // notifications navigations
        val pushNewsExtra = intent.extras?.get(NOTIFICATION_KEY_NEWS) as? String ?: return
        try {
            // fromJson returns null for a JSON null literal; the !! then throws, and the catch
            // below logs it like a parse failure.
            val pushNews = Moshi.Builder().build().adapter(News::class.java).fromJson(pushNewsExtra)!!
            val nav: BottomNavigationView = findViewById(R.id.bottomNavigation)
            // Selecting the news tab first moves to the news list, so the detail is pushed on top
            // of it.
            nav.selectedItemId = R.id.newsListFragment
            navController.navigate(
                MainNavigationGraphDirections.actionGlobalNewsDetailFragment(pushNews.id)
            )
        } catch (e: Exception) {
            Timber.e("target pass failed")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the location request is handed on to the fragments inside the nav host; other
        // request codes are not handled here.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // propagate to the nav host's child fragments
            supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
                ?.childFragmentManager
                ?.fragments
                ?.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides any sheet left open when the activity returns to the foreground.
        collapseBottomSheet()
    }

    private fun initBottomSheet() {
        bottomSheet.isVisible = false
    }

    override fun onNoConnection() {
    }

    fun collapseBottomSheet() {
        // Skips the exit animation when the sheet is already hidden.
        if (!bottomSheet.isVisible) return
        bottomSheet.animateExitBottom()
    }

    fun showBottomSheet(winery: WineryRepository.Winery, nowOpen: Boolean) {
        // Cancels a running enter or exit animation before the contents are replaced.
        bottomSheet.clearAnimation()

        bottomSheetTitle.text = winery.reference.name
        bottomSheetCategory.text =
            winery.categories.map { it.name }.joinToString()

        bottomSheetNote.text = winery.reference.note
        // The note and its divider are shown only when the note is neither null nor empty.
        bottomSheetNote.isVisible = !winery.reference.note.isNullOrEmpty()
        divider2.isVisible = !winery.reference.note.isNullOrEmpty()

        openViews.isVisible = nowOpen

        tastingsViews.isVisible = winery.tastings.isNotEmpty()

        Timber.d(TIMBER_TAG, "tastings: " + winery.tastings.size)
        // Only the first tasting is shown. If it is today, the row shows the "today" text, a check
        // icon and bold type; otherwise it shows the start day in the "d. M. yyyy" pattern with a
        // close icon and normal type.
        winery.tastings.firstOrNull()?.let {
            val tastingIsToday = it.isToday(Calendar.getInstance())
            bottomSheetTastingTime.text = if (tastingIsToday)
                getString(R.string.winery_detail_tasting_time_today) else
                it.getFormattedStartDay(DATE_FORMAT)
            bottomSheetTastingTime.isSelected = tastingIsToday
            bottomSheetTastingIcon.setImageResource(
                if (tastingIsToday) R.drawable.ic_check_circle_20 else R.drawable.ic_close_circle_20
            )
            bottomSheetTastingTime.setTypeface(Typeface.create(bottomSheetTastingTime.typeface, if (tastingIsToday) Typeface.BOLD else Typeface.NORMAL))
        }


        vintnerEventViews.isVisible = winery.vintnerEvents.isNotEmpty()
        // Set back to visible because the vineyard variant hides this label.
        bottomSheetVintnerEventLabel.isVisible = true

        // Same display rules as the tasting row, applied to the first vintner event.
        winery.vintnerEvents.firstOrNull()?.let {
            val eventIsToday = it.isToday(Calendar.getInstance())
            bottomSheetVintnerEventTime.text = if (eventIsToday)
                getString(R.string.winery_detail_tasting_time_today) else
                it.getFormattedStartDay(DATE_FORMAT)
            bottomSheetVintnerEventTime.isSelected = eventIsToday
            bottomSheetVintnerEventIcon.setImageResource(
                if (eventIsToday) R.drawable.ic_check_circle_20 else R.drawable.ic_close_circle_20
            )
            bottomSheetVintnerEventTime.setTypeface(Typeface.create(bottomSheetVintnerEventTime.typeface, if (eventIsToday) Typeface.BOLD else Typeface.NORMAL))
        }


        // navigate
        winery.reference.gps
            ?.let { gps ->
                navigateButton.isVisible = true
                // The click handler uses the gps captured here, so each click opens navigation to
                // the winery currently shown.
                navigateButton.setOnClickListener {
                    it.context.openGoogleMapNavigation(
                        gps.lat,
                        gps.lon,
                        winery.reference.name
                    )
                }
            } ?: kotlin.run {
            // Without GPS coordinates there is nothing to navigate to, so the button is hidden.
            navigateButton.isVisible = false
        }

        // detail
        detailButton.setOnClickListener {
            // Collapses the sheet before opening the detail.
            collapseBottomSheet()
            // The detail opens only if a WineryMapFragment is among the nav host's current
            // fragments; otherwise the click only collapses the sheet.
            supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull { it is WineryMapFragment }
                ?.let { (it as? WineryMapFragment)?.navigateToDetail(winery) }
        }

        // Plays the enter animation only when the sheet is hidden; an open sheet just has its
        // contents replaced.
        if (!bottomSheet.isVisible) {
            bottomSheet.animateEnterBottom()
        }
    }

    /**
     * Vineyard variant: hides every winery-only row and always shows the navigate button with the
     * vineyard's own coordinates.
     */
    fun showBottomSheet(vineyard: Vineyard) {
        bottomSheet.clearAnimation()

        bottomSheetTitle.text = vineyard.name
        bottomSheetCategory.text =
            getString(R.string.vinicni_trate)

        bottomSheetNote.isVisible = false

        bottomSheetVintnerEventLabel.isVisible = false

        divider2.isVisible = false

        openViews.isVisible = false


        tastingsViews.isVisible = false

        vintnerEventViews.isVisible = false

        // navigate
            navigateButton.isVisible = true
            navigateButton.setOnClickListener {
                it.context.openGoogleMapNavigation(
                    vineyard.latitude,
                    vineyard.longitude,
                    vineyard.name
                )
            }

        // detail
        detailButton.setOnClickListener {
            collapseBottomSheet()
            // Same lookup as the winery variant, passing the vineyard to the map fragment.
            supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull { it is WineryMapFragment }
                ?.let { (it as? WineryMapFragment)?.navigateToDetail(vineyard) }
        }

        if (!bottomSheet.isVisible) {
            bottomSheet.animateEnterBottom()
        }
    }
}
