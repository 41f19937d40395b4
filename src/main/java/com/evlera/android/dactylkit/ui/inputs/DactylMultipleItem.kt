/*
 * Describes one input in a multiple-input row: its width share, initial text and input type, plus
 * optional styling values that default to null.
 */
package com.evlera.android.dactylkit.ui.inputs

import android.text.InputType
import androidx.annotation.ColorRes

data class DactylMultipleItem(
    val widthInPercentage: Float,
    val inputText: String? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    var labelText: String? = null,
    @ColorRes
    var boxStrokeColor: Int? = null,
    var lines: Int? = null,
    var minLines: Int? = null,
    var maxLines: Int? = null,
    var minHeight: Int? = null
)
