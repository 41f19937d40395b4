/*
 * Provides top-level helpers for Android views, activities, text fields, HTML strings and display
 * sizes. The visibility helpers map a boolean to VISIBLE or to a hidden state: setVisible and the
 * isVisible property hide with GONE, while setNotHidden hides with INVISIBLE. openKeyboard defers
 * its work to the field's message queue and uses setSelectionEnd to place the caret.
 * afterTextChange wraps a lambda in a TextWatcher and hands the watcher back to the caller.
 */
package com.evlera.android.dactylkit.logic.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

//region Handy view extensions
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

fun invisible(vararg views: View) {
    for (view in views) {
        view.visibility = View.INVISIBLE
    }
}

fun View.isVisible(): Boolean {
    return (visibility == View.VISIBLE)
}

var View.isVisible: Boolean
    /**
     * The JvmName annotations give these accessors distinct JVM names, so they don't clash with
     * the isVisible() and setVisible(Boolean) functions, which have the same JVM signatures.
     */
    @JvmName("isVisibleProperty") get() = isVisible()
    /**
     * Setting false uses GONE, so the view also gives up its layout space.
     */
    @JvmName("setVisibleProperty") set(value) = setVisible(value)

fun View.setVisible(visible: Boolean) {
    if (visible) this.visibility = View.VISIBLE
    else this.visibility = View.GONE
}

fun Array<View>.setVisible(visible: Boolean) {
    for (view in this) {
        view.setVisible(visible)
    }
}

fun View.setNotHidden(notHidden: Boolean) {
    if (notHidden) this.visibility = View.VISIBLE
    else this.visibility = View.INVISIBLE
}

//endregion

//region Handy Activity extensions
fun Activity.hideKeyboard() {
    // Without a focused view there is no window token to pass, so nothing happens.
    if (this.currentFocus != null) {
        val inputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }
}
//endregion
fun Context.convertDpToPx(dp: Float): Float {
    // COMPLEX_UNIT_DIP multiplies by the display density, e.g. 16f at density 3.0 yields 48f.
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.resources.displayMetrics
    )
}
fun Activity.openKeyboard(editText: EditText) {
    // Posting runs the block after work already queued for the view, so focus and the keyboard
    // request act on a view the queue has caught up with.
    editText.post {
        editText.requestFocus()
        // Puts the caret after the last character, e.g. text "abc" gives selection 3.
        editText.setSelectionEnd()
        val imm: InputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

//region Handy String extensions
fun String.fromHtml(): Spanned {
    // FROM_HTML_MODE_LEGACY on API 24 and later matches the behaviour of the one-argument form
    // used on older versions.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
//endregion

//region Handy ContextExtensions
fun Context.getStatusBarHeight(): Int {
    val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no resource matches, so the height falls back to 0.
    return if (resId > 0) {
        resources.getDimensionPixelSize(resId)
    } else 0
}

//endregion

//region Handy Activity extensions
fun Activity.getStringResourceByName(value: String): String {
    // An unknown name makes getIdentifier return 0, and getString then throws
    // Resources.NotFoundException.
    return getString(
            resources.getIdentifier(
                    value, "string", packageName
            )
    )
}

//endregion

//region TextViewExtensions
/**
 * Extension function for [EditText] to handle on text changes.
 *
 * @param action The function to invoke with the text as a [String] param.
 * @return The [TextWatcher] that is created and attached to the [EditText].
 */
fun EditText.afterTextChange(action: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string.
            action((s?.toString() ?: ""))
        }
    }
    addTextChangedListener(watcher)
    // Returning the watcher lets the caller detach it later with removeTextChangedListener.
    return watcher
}

fun EditText.setSelectionEnd() {
    setSelection(text.length)
}
//endregion

//region DoubleExtensions
fun Double.roundDoubleToTwoPlaces() = String.format("%.2f", this)
//endregion

//region NumberExtensions
fun Double.getToPx() = this.times(Resources.getSystem().displayMetrics.density.toDouble())
/**
 * Divides by the system density, e.g. 300.0 at density 2.0 gives 150.0.
 */
fun Double.getToDp() = this.div(Resources.getSystem().displayMetrics.density.toDouble())

fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}
//endregion
