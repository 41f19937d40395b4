/*
 * Builds a row of DactylTextInput fields from DactylMultipleItem descriptions, inside an inflated
 * layout that holds the field container and one shared error TextView. addViews configures each
 * field, adds it with a weighted width and keeps it in views, which it returns. views grows across
 * calls until clearViews empties it and the container together. showError finds fields by their
 * index in views.
 */
package com.evlera.android.dactylkit.ui.inputs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evlera.android.dactylkit.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

class DactylMultipleTextInput : LinearLayout {

    /**
     * Holds the fields in the order they were added, and showError indexes into this list.
     */
    private val views: MutableList<DactylTextInput> by lazy {
        mutableListOf()
    }

    /**
     * 8dp in pixels for the current density, rounded, e.g. 8 × 2.625 = 21.0 → 21 px.
     */
    private val marginEnd8dp: Int by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).roundToInt()
    }

    private lateinit var dactylMultipleTextInputError: TextView
    private lateinit var dactylMultipleTextInputLayout: LinearLayout

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }


    /**
     * Every constructor calls this, so both lateinit views are set before any public method can
     * run.
     */
    private fun initViews(context: Context) {
        View.inflate(context, R.layout.dactyl_multiple_text_input, this).apply {
            dactylMultipleTextInputLayout = findViewById(R.id.dactylMultipleTextInputLayout)
            dactylMultipleTextInputError = findViewById(R.id.dactylMultipleTextInputError)
        }
    }


    fun addViews(dactylInputItems: List<DactylMultipleItem>): List<DactylTextInput> {
        dactylInputItems.forEachIndexed { index, item ->


            DactylTextInput(context).apply {
                // Only the item properties that are non-null are applied; the others keep the
                // DactylTextInput defaults.
                inputType = item.inputType

                item.inputText?.let { inputText ->
                    setText(inputText)
                }

                item.labelText?.let { labelText ->
                    this.labelText = labelText
                }

                item.boxStrokeColor?.let { boxStrokeColor ->
                    this.boxStrokeColor = ContextCompat.getColor(context, boxStrokeColor)
                }

                item.lines?.let { lines ->
                    this.lines = lines
                }

                item.minLines?.let { minLines ->
                    this.minLines = minLines
                }

                item.maxLines?.let { maxLines ->
                    this.maxLines = maxLines
                }

                item.minHeight?.let { minHeight ->
                    this.minHeight = minHeight
                }

                // Next moves focus to the following field; the last field is switched to Done
                // after the loop.
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.apply {
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                }

                handleLayoutSettings()

                // Width 0 with widthInPercentage as weight shares the free width by weight, so
                // weights 0.4 and 0.6 give 40% and 60%.
                dactylMultipleTextInputLayout.addView(
                    this,
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        item.widthInPercentage
                    )
                )

                // every input except the last one gets a gap on its end side
                takeIf { index < dactylInputItems.size - 1 }?.let {
                    (layoutParams as LayoutParams).apply {
                        // The edited params are assigned back so the field is laid out again with
                        // the margin.
                        marginEnd = marginEnd8dp
                    }.also { layoutParams = it }
                }

            }.also {
                views.add(it)
            }
        }

        // Replaces Next with Done on the final field; if views is empty, nothing is changed.
        views.lastOrNull()?.findViewById<TextInputLayout>(R.id.dactylTextInputLayout)
            ?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE


        return views
    }

    fun clearViews() {
        dactylMultipleTextInputLayout.removeAllViews()
        views.clear()
    }

    /**
     * position must be below views.size or the lookup throws. If the result is invalid and
     * errorResId is null, only the field changes and the shared message keeps its old text.
     */
    fun showError(position: Int, isValid: Boolean, @StringRes errorResId: Int? = null) {
        if (!isValid) {
            views[position].showError(false, errorResId)
            if (errorResId != null) {
                dactylMultipleTextInputError.isVisible = true
                dactylMultipleTextInputError.text = context.getString(errorResId)
            }
        } else {
            // The cast selects the String? overload of the field's showError, which a bare null
            // could not pick out.
            views[position].showError(true, null as String?)
            // A valid result clears and hides the shared message whatever the other fields' states
            // are.
            dactylMultipleTextInputError.text = ""
            dactylMultipleTextInputError.isVisible = false
        }

        invalidate()
    }
}
