/*
 * Top-level helpers for the UI: they toggle View visibility directly or through slide and fade
 * animations whose listeners set the final visibility, and they launch other apps through implicit
 * intents that start only when some activity resolves them. They also build an image-source
 * chooser, convert between dp and pixels, and format or parse times through SimpleDateFormat and
 * Calendar. The Chip helpers open MaterialDialog pickers. Each picker keeps its pending choice in
 * local variables that its dialog callbacks capture, and reports that choice only when the OK
 * button is pressed. The functions share no state, and none needs to be called before another.
 */
package com.evlera.android.vinari.bilovice.logic.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.TypefaceCompatUtil
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.evlera.android.vinari.bilovice.BuildConfig
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.evlera.android.vinari.bilovice.ui.utils.DeleteImageActivity
import com.google.android.material.chip.Chip
import io.reactivex.disposables.Disposable
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hides every passed view with GONE, so it also gives up its layout space; passing no views does
 * nothing.
 */
fun gone(vararg views: View) {
    for (view in views) {
        view.visibility = View.GONE
    }
}

fun visible(vararg views: View) {
    for (view in views) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Unlike gone, INVISIBLE keeps each view's layout space while hiding it.
 */
fun invisible(vararg views: View) {
    for (view in views) {
        view.visibility = View.INVISIBLE
    }
}

/**
 * True only for VISIBLE; both INVISIBLE and GONE count as not visible.
 */
fun View.isVisible() = visibility == View.VISIBLE

/**
 * Both accessors compile to the same JVM names as the isVisible() and setVisible(Boolean)
 * functions, so the JvmName annotations are needed to avoid a signature clash.
 */
var View.isVisible: Boolean
    @JvmName("isVisibleProperty") get() = isVisible()
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

/**
 * A false value maps to GONE, so the view collapses; use setNotHidden when the layout must keep
 * its space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun Array<out View>.setVisible(visible: Boolean) {
    forEach { it.setVisible(visible) }
}

/**
 * A false value maps to INVISIBLE rather than GONE, so the surrounding layout does not shift.
 */
fun View.setNotHidden(notHidden: Boolean) {
    if (notHidden) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

/**
 * Animations
 */
fun View.animateExitLeft(context: Context) {
    // The view stays visible while sliding and becomes INVISIBLE only when the animation ends, so
    // it keeps its layout space afterwards.
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateExitLeft.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

fun View.animateExitRight(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_right)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateExitRight.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

fun View.animateExitTop(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_top)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateExitTop.visibility = View.INVISIBLE
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

fun View.animateExitBottom() {
    // Unlike the other exit animations, this one takes its context from the view itself and ends
    // with GONE, so the layout collapses once the slide finishes.
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_bottom)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateExitBottom.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

fun View.animateEnterRight(context: Context) {
    // Visibility is set in onAnimationStart so that the view is already shown while it slides in.
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {/* no action */ }

        override fun onAnimationStart(animation: Animation?) {
            this@animateEnterRight.visibility = View.VISIBLE
        }
    })
    this.startAnimation(animation)
}

fun View.animateEnterLeft(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_left)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {/* no action */ }

        override fun onAnimationStart(animation: Animation?) {
            this@animateEnterLeft.visibility = View.VISIBLE
        }
    })
    this.startAnimation(animation)
}

fun View.animateEnterTop(context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_top)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {/* no action */ }

        override fun onAnimationStart(animation: Animation?) {
            this@animateEnterTop.visibility = View.VISIBLE
        }
    })
    this.startAnimation(animation)
}

fun View.animateEnterBottom() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {/* no action */ }

        override fun onAnimationStart(animation: Animation?) {
            this@animateEnterBottom.visibility = View.VISIBLE
        }
    })
    this.startAnimation(animation)
}

fun View.animateFadeIn(context: Context) {
    // The view is made VISIBLE only after the fade finishes, through setVisible(true).
    val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateFadeIn.setVisible(true)
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

/**
 * The endVisibility value, for example View.GONE or View.INVISIBLE, is applied once the fade ends.
 */
fun View.animateFadeOut(context: Context, endVisibility: Int) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {/* no action */ }
        override fun onAnimationEnd(animation: Animation?) {
            this@animateFadeOut.visibility = endVisibility
        }

        override fun onAnimationStart(animation: Animation?) {/* no action */ }
    })
    this.startAnimation(animation)
}

/**
 * Uses default browser to open web url.
 */
fun Context.openWebUrl(url: String) {
    val webUrl = if (!url.startsWith("http")) "http://$url" else url
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(webUrl)
    }
    // resolveActivity returns null when no installed app handles the intent; the call then
    // silently does nothing instead of throwing ActivityNotFoundException.
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
    }
}

fun Context.openPhoneCall(phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
    // no call permission is involved.
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
    }
}

fun Context.openSendSMS(phoneNumber: String = "", message: String = "") {
    // With the default empty number, the URI is just "smsto:", which opens a composer with no
    // recipient; the "sms_body" extra fills in the message text.
    val toUri = Uri.parse("smsto:$phoneNumber")
    val intent = Intent(Intent.ACTION_SENDTO, toUri)
    intent.putExtra("sms_body", message)
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
    }
}

fun Context.openSendEmail(recipient: String = "", subject: String = "", body: String = "") {
    // Subject and body are percent-encoded so that spaces, ampersands and question marks cannot
    // break the mailto query, for example "Hi there" becomes "Hi%20there"; the recipient is
    // inserted as given.
    val emailUrl = "mailto:$recipient?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(emailUrl)
    }
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
    }
}

/**
 * Opens a map app with a search query.
 * @param query the search query.
 * @param uriBegin the beginning of the map uri.
 */
fun Context.openMap(query: String, uriBegin: String) {
    // The query is encoded before it is appended, so characters such as spaces or commas in an
    // address survive inside the q parameter.
    val uri = Uri.parse("$uriBegin?q=${Uri.encode(query)}&z=16")
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
    }
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
    }
}

fun Context.openGoogleMapNavigation(lat: Double, lon: Double, label: String) {
    // The URI string is formatted with a context switched to Locale.ROOT, so latitude and
    // longitude keep a dot as decimal separator even when the device locale writes decimals with a
    // comma.
    val rootLocaleConfig = Configuration(resources.configuration)
    rootLocaleConfig.setLocale(Locale.ROOT)
    val rootLocaleContext = createConfigurationContext(rootLocaleConfig)
    val uri = Uri.parse(rootLocaleContext.getString(R.string.google_map_uri_string, lat, lon, label))
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Restricting the intent to one package means that it resolves only when that maps app is
    // installed; no other map app is offered.
    intent.setPackage(getString(R.string.google_map_app_package))
    intent.resolveActivity(packageManager)?.let {
        startActivity(intent)
        // Returning here skips the error path below once navigation has been started.
        return
    }

    // When nothing resolves, an error dialog appears only if this context is a BaseActivity.
    if (this is BaseActivity<*>) {
        this.showErrorDialog(message = getString(R.string.map_navigation_error_no_google_maps_found)) {}
    }
    val fragment = this as Any
    if (fragment is BaseFragment<*>) {
        (fragment.activity as? BaseActivity<*>)?.showErrorDialog(message = getString(R.string.map_navigation_error_no_google_maps_found)) {}
    }
}

/**
 * Copies data string into clipboard.
 */
fun Context.copyToClipboard(data: String) {
    // The clip is labelled with the app name; only the plain text in data is copied.
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData =
        ClipData.newPlainText(getString(R.string.app_name), data)
    clipboard.setPrimaryClip(clip)
}

/**
 * Returns a chooser over all apps that can pick an image and, when present, over camera apps and
 * the delete entry, or null when no app resolves any of them. For example, gallery apps A and B,
 * camera C and delete D give the list [A, B, C, D]; D becomes the chooser's main target and A, B
 * and C become its initial intents.
 */
fun getPickImageIntent(context: Context, cameraFileUri: Uri?, withDelete: Boolean): Intent? {
    var chooserIntent: Intent? = null

    var intentList: MutableList<Intent> = ArrayList()

    val pickIntent = Intent(
        Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    intentList = addIntentsToList(
        context,
        intentList,
        pickIntent
    )

    // The camera option is offered only when a destination URI exists; EXTRA_OUTPUT tells the
    // camera app where to write the photo, and the read flag grants access to that URI.
    if (cameraFileUri != null) {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra("return-data", true)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intentList =
            addIntentsToList(
                context,
                intentList,
                takePhotoIntent
            )
    }

    if (withDelete) {
        val delIntent = DeleteImageActivity.getChooserIntent()
        intentList = addIntentsToList(context, intentList, delIntent)
    }

    // Intent.createChooser needs one base intent, so the last entry is removed to serve as it and
    // the rest go into EXTRA_INITIAL_INTENTS.
    if (intentList.size > 0) {
        chooserIntent = Intent.createChooser(
            intentList.removeAt(intentList.size - 1),
            null
        )

        val intentArray: Array<Parcelable> = intentList.toTypedArray()

        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            intentArray
        )
    }

    // chooserIntent is non-null whenever the list had entries, so with an empty list this returns
    // null.
    return chooserIntent ?: intentList.firstOrNull()
}

/**
 * Helper to add the intents to the list.
 * */
private fun addIntentsToList(
    context: Context, list: MutableList<Intent>,
    intent: Intent
): MutableList<Intent> {
    // Mutates and returns the same list. Each resolving activity gets its own copy of the intent,
    // bound to that package, so the chooser shows every app as a separate entry.
    val resInfo = context.packageManager.queryIntentActivities(intent, 0)
    for (resolveInfo in resInfo) {
        val packageName = resolveInfo.activityInfo.packageName
        val targetedIntent = Intent(intent)
        targetedIntent.setPackage(packageName)
        list.add(targetedIntent)
    }
    return list
}

/**
 * Creates a file provider uri for a new temp file.
 */
fun Context.getTempFileUri(): Uri? {
    // FileProvider.getUriForFile expects a provider registered under this authority whose
    // configured paths include the temp file; when no temp file could be created, the function
    // returns null.
    val authority = applicationContext.packageName + ".provider"
    val tempFile = TypefaceCompatUtil.getTempFile(this)
    return if (tempFile != null) {
        FileProvider.getUriForFile(
            this,
            authority,
            tempFile
        )
    } else null
}

@Suppress("DEPRECATION")
fun fromHtml(text: String): Spanned {
    // From API 24, FROM_HTML_MODE_LEGACY is passed explicitly; older versions use the
    // single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
}

fun Activity.getStringResourceByName(value: String): String {
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException, so the name must match an existing string resource.
    val resId = resources.getIdentifier(value, "string", packageName)
    return getString(resId)
}

fun String.normalize(): String {
    // NFD splits accented letters into a base letter plus combining marks, and the regex then
    // removes those marks, so "mléko" becomes "mleko".
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

/**
 * Formats with the default locale, so 3.456 gives "3.46", or "3,46" in locales that use a decimal
 * comma.
 */
fun Double.roundDoubleToTwoPlaces() = String.format("%.2f", this)

fun Context.getStatusBarHeight(): Int {
    // The system dimension is looked up by name; when it is missing, the id is 0 and the function
    // returns a height of 0.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Scales by the current display density; for example, 16 dp at density 2.0 gives 32 px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Reads the system's display metrics rather than an activity window's metrics.
 */
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

/**
 * Multiplies by the system density, so 10.0 at density 3.0 gives 30.0; toDp divides instead, so
 * 30.0 gives back 10.0.
 */
val Double.toPx: Double
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        return this * displayMetrics.density
    }

val Double.toDp: Double
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        return this / displayMetrics.density
    }

fun Activity.hideKeyboard() {
    // A window token is needed to hide the keyboard, so nothing happens when no view in the
    // activity has focus.
    if (currentFocus != null) {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}

fun Activity.openKeyboard(editText: EditText) {
    // Posting defers focusing and showing the keyboard until the EditText has processed its
    // pending work, and the cursor is moved to the end of the existing text before the keyboard
    // appears.
    editText.post(Runnable {
        editText.requestFocus()
        editText.setSelectionEnd()

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    })
}

/**
 * The returned watcher can be passed to removeTextChangedListener; a null Editable is reported as
 * an empty string.
 */
fun EditText.afterTextChange(action: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            action(editable?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /*no action*/
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /*no action*/
        }
    }

    addTextChangedListener(watcher)
    return watcher
}

fun EditText.setSelectionEnd() {
    this.setSelection(this.text.length)
}

fun Activity.isGpsOn(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * The `fragment` is added to the container view with id `frameId`. The operation is
 * performed by the [androidx.appcompat.app.AppCompatActivity].
 */
fun AppCompatActivity.replaceFragmentInActivity(frameId: Int, fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(frameId, fragment)
    // commitNow applies the transaction synchronously
    transaction.commitNow()
}

/**
 * Disposes given disposable object if needed.
 */
fun Disposable.disposeIfNeeded() {
    // Any exception thrown by dispose is swallowed, so calling this on an already disposed object
    // cannot crash the caller.
    try {
        dispose()
    } catch (ex: Exception) { /*no action*/}
}

fun Long?.isTodayOrNotSet(): Boolean {
    // A missing timestamp counts as today.
    this ?: return true

    val input = Calendar.getInstance().apply {
        timeInMillis = this@isTodayOrNotSet
    }
    val today = Calendar.getInstance()

    // Year and day of year are compared in the default time zone, so 23:59 yesterday returns
    // false, while 00:01 today returns true.
    return input.get(Calendar.YEAR) == today.get(Calendar.YEAR) && input.get(
        Calendar.DAY_OF_YEAR
    ) == today.get(Calendar.DAY_OF_YEAR)
}

/** Update filter input state of the chip */
fun Chip.showCurrentState(text: String, activated: Boolean) {
    this.text = text
    this.isSelected = activated
    // The close icon, selection state and bold typeface all follow the activated flag, which marks
    // the filter as applied.
    if (isCloseIconVisible != activated) {
        isCloseIconVisible = activated
    }
    this.setTypeface(if (activated) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
}

@JvmName("showChipCurrentState")
fun showCurrentState(chip: Chip, text: String, isFilterApplied: Boolean) = chip.showCurrentState(text, isFilterApplied)

/** Setup date picker filter input with current values */
fun Chip.setupTimePicker(
    currentTime: Long?,
    onlyWithAvailableAccommodation: Boolean,
    onTimeSelected: (Int, Int, Int, Boolean) -> Unit
) {
    // The dialog is built on each click from the values passed at setup time, so the chip must be
    // set up again after a new time is chosen.
    this.setOnClickListener {
        // minimalTime is midnight at the start of today and also serves as the earliest date the
        // picker allows.
        val minimalTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
        }

        // A null or past currentTime falls back to just after today's midnight; for example,
        // yesterday's timestamp gives today at 00:00:00.001, while a date next week is kept.
        val initialDate = Math.max(minimalTime.timeInMillis + 1, currentTime ?: Long.MIN_VALUE)
            .let { minTime ->
                Calendar.getInstance().apply {
                    timeInMillis = minTime
                }
            }

        // These locals hold the pending picks and are passed on only from the OK button;
        // dismissing the dialog reports nothing.
        var selectedDate = initialDate
        var withAccommodation = onlyWithAvailableAccommodation
        MaterialDialog(context).show {
            this.datePicker(
                minDate = minimalTime,
                currentDate = initialDate
            ) { _, date ->
                selectedDate = date
            }

            checkBoxPrompt(
                R.string.time_input_with_accommodation,
                isCheckedDefault = onlyWithAvailableAccommodation
            ) {
                withAccommodation = it
            }

            positiveButton(R.string.global_ok) {
                // Calendar.MONTH is zero-based, so March arrives as 2 and is reported as 3; DATE
                // is the day of the month.
                onTimeSelected(
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DATE),
                    withAccommodation
                )
            }
        }
    }
}

/**
 * Indices outside the list are dropped, and results follow the set's iteration order; for [a, b,
 * c] and {2, 5, 0}, that gives [c, a].
 */
fun <T> List<T>.getPositions(positions: Set<Int>): List<T> {
    return positions
        .mapNotNull {
            this.getOrNull(it)
        }
}

/** Setup category selection filter input with current values */
fun Chip.setupCategoryFilter(
    available: List<WineryCategory>,
    nowSelected: List<WineryCategory>,
    onSelection: (List<WineryCategory>) -> Unit
) {
    this.setOnClickListener {
        // result starts as the current selection, so pressing OK without changing anything reports
        // it unchanged; Cancel reports nothing.
        var result = nowSelected
        MaterialDialog(context).show {
            title(R.string.filter_category)
            negativeButton(R.string.global_cancel) {}
            positiveButton(R.string.global_ok) {
                onSelection(result)
            }

            // Selected categories are matched to list indices by id, and ones not in available
            // (index -1) are filtered out; with available [A id 1, B id 2] and nowSelected [B],
            // the initial selection is [1]. Because waitForPositiveButton is false, the callback
            // updates result on every check change.
            listItemsMultiChoice(
                items = available.map { it.name },
                initialSelection = nowSelected.map { category ->
                    available.indexOfFirst {
                        it.id == category.id
                    }
                }
                    .filter { it >= 0 }
                    .toIntArray(),
                waitForPositiveButton = false,
                allowEmptySelection = true
            ) { _, positions, _ ->
                result = available.getPositions(positions.toSet())
            }
        }
    }
}

/** Setup boolean filter input with current values */
fun Chip.setupBooleanPicker(
    activated: Boolean,
    onChipInteraction: (Boolean) -> Unit
) {
    // The close icon always reports false, which clears the filter.
    this.setOnCloseIconClickListener {
        onChipInteraction.invoke(false)
    }

    // The flag is captured at setup, so each click reports the opposite of that value; the chip
    // must be set up again with the new state before the next click can toggle it back.
    this.setOnClickListener {
        onChipInteraction.invoke(!activated)
    }

    this.isSelected = activated
    if (isCloseIconVisible != activated) {
        isCloseIconVisible = activated
    }
    this.setTypeface(if (activated) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
}

/**
 * @return UTC timestamp in seconds.
 * */
fun Calendar.getUTCTimestamp(): Long {
    // timeInMillis is epoch time and independent of the time zone; integer division truncates, so
    // 1,500 ms gives 1.
    return this.timeInMillis / 1000
}

/**
 * Parses this text with the given format.
 * @return the parsed time as [Calendar], or null if parsing fails.
 */
fun String.toCalendar(format: String, locale: Locale = Locale.US): Calendar? {
    // Any parse failure, including a ParseException, returns null instead of propagating; the
    // default US locale keeps month and day names independent of the device language.
    return try {
        val formatter = SimpleDateFormat(
            format,
            locale
        )

        val date = formatter.parse(this)
        val time = if (date != null) {
            date.time
        } else
            return null

        Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = time
        }
    } catch (ex: Exception) {
        null
    }
}

/**
 * Delegates with the default Locale.US.
 */
fun toCalendar(text: String, format: String) = text.toCalendar(format)

/*
* CALENDAR OPERATIONS
* */
fun Long.toDisplayTime(
    format: String,
    locale: Locale = Locale.getDefault()
): String {
    // Formats epoch milliseconds in the default time zone, using the device's default locale for
    // any names such as months.
    val formatter = SimpleDateFormat(
        format,
        locale
    )
    val date = Calendar.getInstance().apply {
        timeInMillis = this@toDisplayTime
    }.time

    return formatter.format(date)
}

fun Long.toServerTime(
    format: String,
    locale: Locale = Locale.US
): String {
    // Same formatting as toDisplayTime, but defaults to Locale.US so that text sent out does not
    // change with the device language.
    val formatter = SimpleDateFormat(
        format,
        locale
    )
    val date = Calendar.getInstance().apply {
        timeInMillis = this@toServerTime
    }.time

    return formatter.format(date)
}

/**
 * Gets version of app.
 */
fun getAppVersion() = BuildConfig.VERSION_NAME
