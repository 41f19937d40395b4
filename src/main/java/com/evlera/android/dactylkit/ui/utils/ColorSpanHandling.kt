/*
 * Turns a string resource with annotation markup into colored text. Each annotation whose key is
 * color gets a foreground color span over the same characters, using a color parsed from the
 * annotation value, such as a hex code like #FF0000.
 */
package com.evlera.android.dactylkit.ui.utils

import android.content.Context
import android.graphics.Color
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import timber.log.Timber

fun Context.getColorSpannedString(resId: Int): SpannableString {

    val spannedString = getText(resId) as SpannedString
    val annotations = spannedString.getSpans(0, spannedString.length, Annotation::class.java)
    // Spans are added to a mutable copy, while positions are read from the original. Both hold the
    // same text, so the ranges match.
    val spannableString = SpannableString(spannedString)

    for (annotation in annotations) {
        if (annotation.key == "color") {
            // A value that Color.parseColor rejects is only logged. That range stays uncolored and
            // the loop goes on with later annotations.
            try {
                val color = Color.parseColor(annotation.value)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    spannedString.getSpanStart(annotation),
                    spannedString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                Timber.d("Color string parse failed: ${annotation.value}")
            }
        }
    }

    return spannableString
}
