package com.evlera.android.dactylkit.logic.utils

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.text.NumberFormat

fun CheckBox.bind(lifecycleOwner: LifecycleOwner, property: MutableLiveData<Boolean>) {
    isChecked = property.value ?: false
    // Keeps the box in step with later changes to the property, including ones made by the click
    // listener below.
    property.observe(lifecycleOwner, Observer {
        isChecked = it ?: false
    })
    if (isClickable)
        // The click flips the property, treating null as false; the observer then writes the new
        // state back to the box.
        setOnClickListener {
            property.value = !(property.value ?: false)
        }
}

/**
 * Binds the text of the [EditText] to the [MutableLiveData] string [property].
 */
fun EditText.bind(property: MutableLiveData<String?>) {
    if (property.value != null) setText(property.value!!.toString()) //first sync - if necessary
    // The initial setText above runs before this watcher is attached, so it does not echo back
    // into the property.
    afterTextChange { property.value = text.toString() } //sync UI to domain on change
}

fun EditText.bind(lifeCycleOwner: LifecycleOwner, property: MutableLiveData<String?>) {
    if (property.value != null) setText(property.value!!.toString()) //first sync - if necessary
    afterTextChange { property.value = text.toString() } //sync UI to domain on change
    property.observe(lifeCycleOwner, Observer {
        // Skipping identical text stops the watcher from rewriting the property with the same
        // value and moving the caret on every update.
        if (it != this.text.toString()) setText(it)
    }) //and observe the other way too
}

/**
 * Returns the adapter position of [item], or 0 if it isn't found.
 */
fun <T> Spinner.findItemPosition(item: T?): Int {
    // Position 0 is also returned when the item is absent, so callers cannot tell "not found" from
    // "first item".
    if (item == null || adapter == null) { //item has been cleared or adapter hasn't loaded data yet
        return 0
    } else {
        for (spinnerItem in 0 until this.adapter.count) {
            // Matches by equals(), so the item must compare equal to the adapter's element, not be
            // the same instance.
            if (item == this.adapter.getItem(spinnerItem)) {
                return spinnerItem
            }
        }
    }
    return 0
}

fun TextInputLayout.bind(property: MutableLiveData<String?>) {
    if (property.value != null) editText?.setText(property.value!!.toString()) //first sync - if necessary
    editText?.afterTextChange { property.value = editText?.text.toString() } //sync UI to domain on change
}

fun TextInputLayout.bind(lifecycleOwner: LifecycleOwner, property: MutableLiveData<String?>) {
    if (property.value != null) editText?.setText(property.value!!.toString()) //first sync - if necessary
    editText?.afterTextChange { property.value = editText?.text.toString() } //sync UI to domain on change
    property.observe(lifecycleOwner, Observer {
        if (it != editText?.text.toString()) editText?.setText(it)
    }) //and observe the other way too
}

fun TextInputLayout.bindErrorEnabled(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>, enabledValue: Boolean = true) {
    property.observe(lifeCycleOwner, Observer { value ->
        val state = if (value == true) {
            enabledValue
        } else {
            !enabledValue
        }
        this.isErrorEnabled = state
    })
}

/**
 * Used on any TextView to bind text
 */
fun TextView.bind(lifeCycleOwner: LifecycleOwner, property: LiveData<String>) {
    if (property.value != null) this.setText(property.value!!.toString()) //first sync - if necessary
    property.observe(lifeCycleOwner, Observer { if (it != this.text.toString()) this.setText(it) })
}

fun TextView.bind(lifeCycleOwner: LifecycleOwner, property: LiveData<BigDecimal?>, format: NumberFormat) {
    if (property.value != null) this.text = format.format(property.value) //first sync - if necessary
    property.observe(lifeCycleOwner, Observer {
        text = if (it == null) {
            // A null value is shown as a formatted zero rather than empty text.
            format.format(BigDecimal.ZERO)
        } else {
            format.format(it)
        }
    })
}

fun View.bindEnabled(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>) {
    this.isEnabled = property.value ?: false
    property.observe(lifeCycleOwner, Observer { this.isEnabled = it ?: false })
}

/**
 * @param visibleValue The property value at which the view is shown
 * @param hiddenState View.GONE or View.INVISIBLE
 */
fun View.bindVisibility(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>, visibleValue: Boolean = true, hiddenState: Int = View.INVISIBLE) {
    // A null property never equals visibleValue, so the view starts in hiddenState until a value
    // arrives.
    this.visibility = if (property.value == visibleValue) View.VISIBLE else hiddenState
    property.observe(lifeCycleOwner, Observer {
        this.visibility = if (it == visibleValue) View.VISIBLE else hiddenState
    })
}
