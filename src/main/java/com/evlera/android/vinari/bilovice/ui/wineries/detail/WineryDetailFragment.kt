/*
 * Shows the detail screen of one winery, picked by the navigation argument id, and binds it from
 * four view-model streams. The winery stream fills the static fields, the nearest vintner event,
 * the tasting icons for today, tomorrow and the day after, and the contact buttons. A stream that
 * combines the winery with the accommodation day filter drives the custom-date chip and that day's
 * tasting icon. Two accommodation streams fill the capacity labels. The MotionLayout progress is
 * stored in the view model in onPause and restored in onResume, so the collapsed state of the
 * header survives a pause.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import coil.api.load
import coil.size.Scale
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.data.utils.SuccessStatus
import com.evlera.android.vinari.bilovice.data.utils.combineLatestLiveData
import com.evlera.android.vinari.bilovice.logic.util.isVisible
import com.evlera.android.vinari.bilovice.logic.util.openGoogleMapNavigation
import com.evlera.android.vinari.bilovice.logic.util.openPhoneCall
import com.evlera.android.vinari.bilovice.logic.util.openSendEmail
import com.evlera.android.vinari.bilovice.logic.util.setupTimePicker
import com.evlera.android.vinari.bilovice.logic.util.showCurrentState
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.evlera.android.vinari.bilovice.ui.utils.TextSection
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

/**
 * The layout and the view-model class are supplied to BaseFragment, and it calls initView and
 * bindViewModel. Views are always fetched with requireView, so these methods must run only while
 * the view exists.
 */
class WineryDetailFragment: BaseFragment<WineryDetailViewModel>() {

    override val vmClassToken: Class<WineryDetailViewModel> = WineryDetailViewModel::class.java

    override val layoutId = R.layout.fragment_winery_detail

    companion object {
        /**
         * Used both for the label on the custom-date chip and for the start day of a vintner event
         * that is not today.
         */
        private const val CHIP_TIME_FORMAT = "d. M. yyyy"
        /**
         * Used only for the start–end time range of a vintner event that falls today.
         */
        private const val TODAY_TIME_FORMAT = "HH:mm"
        /**
         * 1000 × 60 × 60 × 24 = 86,400,000 ms, added to a calendar to step it forward one day.
         */
        private const val DAY_IN_MILIS = 1000L * 60L * 60L * 24L
    }

    /**
     * The id is passed to getWinery and to both accommodation queries, so every stream refers to
     * the same winery.
     */
    private val args: WineryDetailFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Restores the progress saved in onPause, because the view model outlives the view.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).progress = viewModel.motionProgress
    }

    override fun onPause() {
        // Progress is read before super.onPause, while the view is certainly still attached.
        viewModel.motionProgress = requireView().findViewById<MotionLayout>(R.id.motionLayout).progress
        super.onPause()
    }

    override fun initView() {
        // Both overlay back icons simply forward to the activity's back handling.
        requireView().findViewById<ImageView>(R.id.fakeBackLeft).setOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<ImageView>(R.id.fakeBackRight).setOnClickListener { activity?.onBackPressed() }
    }

    @Suppress("SetTextI18n")
    override fun bindViewModel() {
        // The same LiveData instance feeds the combined observer and the direct observer below.
        val wineryLiveData = viewModel.getWinery(args.id)

        // The latest winery resource and accommodation filter arrive together as a pair. The
        // chip's time picker is rebuilt on every emission, before the data check, so the date can
        // be chosen while the winery is still loading. A picked date goes back through
        // setAccommodationTargetTime.
        combineLatestLiveData(
            wineryLiveData,
            viewModel.accomodationDay
        ).observe(viewLifecycleOwner) { (wineryResource, accommodationFilter) ->
            requireView().findViewById<Chip>(R.id.customTimeChip).setupTimePicker(
                    accommodationFilter.day,
                    accommodationFilter.onlyWithAvailableAccommodation,
                { year, month, day, onlyWithAvailableAccommodation ->
                    viewModel.setAccommodationTargetTime(year, month, day, onlyWithAvailableAccommodation)
                }
            )

            // Until winery data exists, the custom tasting icon and the open section keep their
            // previous state.
            if (wineryResource.data == null) {
                return@observe
            }

            // A non-null day means a custom date is selected. Its millis become a Calendar, which
            // is used to check the tastings for that date, and the chip is shown as active with
            // the date.
            accommodationFilter.day?.let { timeMilis ->
                val runningCalendar = Calendar.getInstance().also { it.timeInMillis = timeMilis }
                wineryResource.data?.let {
                    setupTasting(
                        it,
                        runningCalendar,
                        requireView().findViewById(R.id.tastingCustomAvailable)
                    )
                }

                requireView().findViewById<Chip>(R.id.customTimeChip)
                    .showCurrentState(timeMilis.toDisplayTime(CHIP_TIME_FORMAT), activated = true)
            } ?: run {
                requireView().findViewById<Chip>(R.id.customTimeChip)
                    .showCurrentState(
                            getString(R.string.winery_detail_tasting_time_custom),
                        activated = false
                    )
                requireView().findViewById<ImageView>(R.id.tastingCustomAvailable)
                    .setImageResource(R.drawable.ic_remove_20)
                requireView().findViewById<TextView>(R.id.tastingCustomAccommodation).text = ""
                requireView().findViewById<TextView>(R.id.tastingCustomAccommodation).isSelected = false
            }

            // The comparison with true hides the open section when the data, the reference or
            // isOpen is null or false. The divider then copies the section's visibility.
            requireView().findViewById<LinearLayout>(R.id.sectionOpen).setVisible(wineryResource.data?.reference?.isOpen == true)
            requireView().findViewById<View>(R.id.dividerOpen).setVisible(requireView().findViewById<LinearLayout>(R.id.sectionOpen).isVisible)
        }

        // Only the view model is told to clear the filter. The chip's appearance is changed solely
        // by the combined observer above.
        requireView().findViewById<Chip>(R.id.customTimeChip).setOnCloseIconClickListener {
            viewModel.clearTimeFilter()
        }

        wineryLiveData.observe(viewLifecycleOwner) { wineryResource ->
            if (wineryResource.status is ErrorStatus) {
                view?.findNavController()?.navigateUp()
            }

            // A resource without data, such as one still loading, binds nothing.
            val winery = wineryResource.data ?: return@observe

            // Coil loads the image and fills the view's bounds, cropping as needed.
            requireView().findViewById<ImageView>(R.id.toolbarImage).load(winery.reference.image) {
                scale(Scale.FILL)
            }

            requireView().findViewById<TextView>(R.id.nameView).text = winery.reference.name

            // The note and the divider beneath it are hidden together when the note is null or
            // empty.
            requireView().findViewById<TextView>(R.id.note).run {
                text = winery.reference.note
                setVisible(!winery.reference.note.isNullOrEmpty())
            }
            requireView().findViewById<View>(R.id.divider1_2).run {
                setVisible(!winery.reference.note.isNullOrEmpty())
            }

            requireView().findViewById<TextView>(R.id.numberView).text = winery.reference.number.toString()
            // joinToString uses ", " as the separator. No categories gives "", which hides the
            // view on the next line.
            requireView().findViewById<TextView>(R.id.categoryView).text = winery.categories.joinToString { it.name }
            requireView().findViewById<TextView>(R.id.categoryView).setVisible(requireView().findViewById<TextView>(R.id.categoryView).text.isNotEmpty())

            requireView().findViewById<TextSection>(R.id.detailSection)
                .setup(winery.reference.description)

            // A null address is shown as empty text instead of the string "null".
            requireView().findViewById<TextView>(R.id.address).text = winery.reference.address ?: ""
            requireView().findViewById<TextView>(R.id.secondaryAddress).text  = winery.reference.addressSpecification ?: ""
            requireView().findViewById<TextView>(R.id.secondaryAddressLabel).run {
                // The label appears only when the secondary address text has at least one
                // character. A missing view or text counts as length 0.
                setVisible((requireView().findViewById<TextView>(R.id.secondaryAddress)?.text?.length ?: 0) > 0)
            }

            requireView().findViewById<TextView>(R.id.webAddress).run {
                setVisible(!winery.reference.webUrl.isNullOrEmpty())
                text = winery.reference.webUrl
            }

            // With no GPS position, a tap does nothing, although the button stays visible.
            requireView().findViewById<MaterialButton>(R.id.navigateButton).setOnClickListener {
                winery.reference.gps?.let { gps ->
                    it.context.openGoogleMapNavigation(
                        gps.lat,
                        gps.lon,
                        winery.reference.name
                    )
                }
            }

            // The first element is treated as the nearest event, since the list is not sorted
            // here. With no events, the label and the time are both hidden.
            val nearestVintnerEvent = winery.vintnerEvents.firstOrNull()
            requireView().findViewById<TextView>(R.id.vintnerEventLabel).setVisible(nearestVintnerEvent != null)
            requireView().findViewById<TextView>(R.id.vintnerEventTime).setVisible(nearestVintnerEvent != null)
            nearestVintnerEvent?.run {
                val runningCalendar = Calendar.getInstance()

                // For an event today, the time range fills the string resource, and a missing
                // start or end becomes an empty string. Other days show only the formatted start
                // day.
                if (isToday(runningCalendar)) {
                    val todayTimeRange = getTimeRange(TODAY_TIME_FORMAT)
                    requireView().findViewById<TextView>(R.id.vintnerEventTime).text = getString(
                        R.string.time_display_today_range,
                        todayTimeRange?.first ?: "",
                        todayTimeRange?.second ?: ""
                    )
                } else {
                    requireView().findViewById<TextView>(R.id.vintnerEventTime).text = getFormattedStartDay(CHIP_TIME_FORMAT)
                }
            }

            // Tastings and contacts are rebuilt on every winery emission, so their listeners
            // always capture the current lists.
            setupTastings(winery)
            setupContacts(winery)
        }

        // Results map to the slots by position: index 0 is today, 1 is tomorrow and 2 is the day
        // after. A missing entry or null capacity counts as 0, which shows "0" without the person
        // icon.
        viewModel.getNearestAccommodation(args.id).observe(viewLifecycleOwner) { accomodations ->
            if (accomodations.status is SuccessStatus) {
                val firstAccommodation = accomodations.data?.getOrNull(0)?.capacity ?: 0
                requireView().findViewById<TextView>(R.id.tastingTodayAccommodation).setupCapacity(firstAccommodation.toString(), firstAccommodation > 0)

                val secondAccommodation = accomodations.data?.getOrNull(1)?.capacity ?: 0
                requireView().findViewById<TextView>(R.id.tastingTomorrowAccommodation).setupCapacity(secondAccommodation.toString(), secondAccommodation > 0)

                val thirdAccommodation = accomodations.data?.getOrNull(2)?.capacity ?: 0
                requireView().findViewById<TextView>(R.id.tastingDayAfterAccommodation).setupCapacity(thirdAccommodation.toString(), thirdAccommodation > 0)
            } else if (accomodations.status is ErrorStatus) {
                // A failed load shows "?" in all three slots, still without the icon.
                requireView().findViewById<TextView>(R.id.tastingTodayAccommodation).setupCapacity("?", false)
                requireView().findViewById<TextView>(R.id.tastingTomorrowAccommodation).setupCapacity("?", false)
                requireView().findViewById<TextView>(R.id.tastingDayAfterAccommodation).setupCapacity("?", false)
            } else {
                // Any other status, such as loading, blanks all three slots.
                requireView().findViewById<TextView>(R.id.tastingTodayAccommodation).setupCapacity("", false)
                requireView().findViewById<TextView>(R.id.tastingTomorrowAccommodation).setupCapacity("", false)
                requireView().findViewById<TextView>(R.id.tastingDayAfterAccommodation).setupCapacity("", false)
            }
        }

        // Gives the capacity for the custom date only, with the same success, error and blank
        // rules as the three fixed slots.
        viewModel.getNearestAccommodationDependent(args.id).observe(viewLifecycleOwner) { accomodations ->
            if (accomodations.status is SuccessStatus) {
                val firstAccommodation = accomodations.data?.capacity ?: 0
                requireView().findViewById<TextView>(R.id.tastingCustomAccommodation).setupCapacity(firstAccommodation.toString(), firstAccommodation > 0)
            } else if (accomodations.status is ErrorStatus) {
                requireView().findViewById<TextView>(R.id.tastingCustomAccommodation).setupCapacity("?", false)
            } else {
                requireView().findViewById<TextView>(R.id.tastingCustomAccommodation).setupCapacity("", false)
            }
        }
    }

    /**
     * Sets the text and the selected state, and shows the person icon at the end only when
     * selected. The callers select only when the capacity is greater than 0.
     */
    private fun TextView.setupCapacity(text: String, isSelected: Boolean) {
        this.text = text
        this.isSelected = isSelected
        this.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (this.isSelected) ContextCompat.getDrawable(
                this.context,
                R.drawable.ic_person_24
            ) else null,
            null
        )
    }

    /**
     * One Calendar is created at the current time and moved forward by DAY_IN_MILIS twice. The
     * order of the three calls therefore decides which day each icon shows, and each day keeps the
     * current time of day.
     */
    private fun setupTastings(winery: WineryRepository.Winery) {
        val runningCalendar = Calendar.getInstance()

        setupTasting(
            winery,
            runningCalendar,
            requireView().findViewById(R.id.tastingTodayAvailable)
        )

        runningCalendar.timeInMillis = runningCalendar.timeInMillis + DAY_IN_MILIS
        setupTasting(
            winery,
            runningCalendar,
            requireView().findViewById(R.id.tastingTomorrowAvailable)
        )

        runningCalendar.timeInMillis = runningCalendar.timeInMillis + DAY_IN_MILIS
        setupTasting(
            winery,
            runningCalendar,
            requireView().findViewById(R.id.tastingDayAfterAvailable)
        )

        // The capacity rows and their label are shown only for wineries with accommodation. The
        // capacity observers still fill them even when they are hidden.
        requireView().findViewById<View>(R.id.accommodationLabel)
            .setVisible(winery.reference.hasAccommodation)
        requireView().findViewById<RelativeLayout>(R.id.tastingCustomAccommodationWrapper)
            .setVisible(winery.reference.hasAccommodation)
        requireView().findViewById<RelativeLayout>(R.id.tastingTomorrowAccommodationWrapper)
            .setVisible(winery.reference.hasAccommodation)
        requireView().findViewById<RelativeLayout>(R.id.tastingDayAfterAccommodationWrapper)
            .setVisible(winery.reference.hasAccommodation)
        requireView().findViewById<RelativeLayout>(R.id.tastingTodayAccommodationWrapper)
            .setVisible(winery.reference.hasAccommodation)
    }

    /**
     * Shows a check icon when any tasting's isToday returns true for the given calendar, and a
     * cross otherwise. It is also called from the combined observer for the custom date.
     */
    fun setupTasting(
        winery: WineryRepository.Winery,
        runningCalendar: Calendar,
        availability: ImageView
    ) {
        winery.tastings.firstOrNull { it.isToday(runningCalendar) }?.run {
            availability.setImageResource(R.drawable.ic_check_circle_20)
        } ?: run {
            availability.setImageResource(R.drawable.ic_close_circle_20)
        }
    }

    /**
     * Setup viditelnosti a click listeneru tlacitek kontaktu; pri vice kontaktech se nabidne vyber.
     */
    private fun setupContacts(winery: WineryRepository.Winery) {
        // A null list is treated as empty, which hides the call button.
        val phoneNumbers = winery.reference.phoneNumbers ?: emptyList()
        requireView().findViewById<MaterialButton>(R.id.callButton).run {
            setVisible(phoneNumbers.isNotEmpty())
        }
        requireView().findViewById<MaterialButton>(R.id.callButton).setOnClickListener {
            // With exactly one number the call starts at once. With more, the user first picks one
            // in a dialog. With none the button is hidden, and selectOne would return anyway.
            if (phoneNumbers.size == 1) {
                it.context.openPhoneCall(phoneNumbers.firstOrNull() ?: return@setOnClickListener)
            } else {
                selectOne(phoneNumbers, R.string.winery_detail_button_call) { phoneNumber ->
                    it.context.openPhoneCall(phoneNumber)
                }
            }
        }

        // Follows the same visibility and one-or-choose rules as the phone numbers, but opens an
        // email composer.
        val emails = winery.reference.emails ?: emptyList()
        requireView().findViewById<MaterialButton>(R.id.mailButton).run {
            setVisible(emails.isNotEmpty())
        }
        requireView().findViewById<MaterialButton>(R.id.mailButton).setOnClickListener {
            if (emails.size == 1) {
                it.context.openSendEmail(emails.firstOrNull() ?: return@setOnClickListener)
            } else {
                selectOne(emails, R.string.winery_detail_button_mail) { email ->
                    it.context.openSendEmail(email)
                }
            }
        }

        // The contact label is shown when at least one of the two buttons is visible.
        requireView().findViewById<TextView>(R.id.contactLabel).setVisible(
            requireView().findViewById<MaterialButton>(R.id.mailButton).isVisible ||
                    requireView().findViewById<MaterialButton>(R.id.callButton).isVisible
        )
    }

    /**
     * Shows a single-choice dialog and passes the chosen string to onSelected only when OK is
     * pressed. Cancel does nothing, and without a context no dialog appears.
     */
    fun selectOne(list: List<String>, @StringRes titleResId: Int, onSelected: (String) -> Unit) {
        if (list.isEmpty()) return

        // Starts as the first item, matching the preselected position 0, so pressing OK without
        // tapping returns the first entry. Each tap replaces it with the item at that position.
        var selection: String? = list.firstOrNull()

        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(titleResId)
                .setNegativeButton(resources.getString(R.string.global_cancel)) { _, _ -> }
                .setPositiveButton(resources.getString(R.string.global_ok)) { _, _ ->
                    selection?.let(onSelected)
                }
                .setSingleChoiceItems(list.toTypedArray(), 0) { _, position ->
                    selection = list.getOrNull(position)
                }
                .show()
        }
    }

}
