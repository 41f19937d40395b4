/*
 * Shows a progress layout with an optional label and a background overlay whose colour and alpha
 * come from XML attributes or from setters. Each value is kept in a ref field. handleAttributes
 * fills these fields from the ProgressLayout styleable, and the handle functions copy them onto
 * the inflated views. That happens all at once in onLayoutInflated, or one value at a time from
 * the matching setter.
 */
package com.evlera.android.dactylkit.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import kotlin.math.max
import kotlin.math.min

class ProgressLayout : BaseCompoundView {
    private var textRef: String? = null

    @ColorInt
    private var backgroundColorRef = 0
    private var alphaRef = 1.0f


    /**
     * Without attributes the defaults stay: no label, colour 0 (fully transparent) and alpha 1.
     */
    constructor(context: Context) : super(context, R.layout.view_progress)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs,
        R.layout.view_progress
    ) {
        handleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr, R.layout.view_progress
    ) {
        handleAttributes(context, attrs)
    }

    override fun onLayoutInflated() {
        handleLabelVisibility()
        handleBackgroundColor()
        handleBackgroundAlpha()
    }

    private fun handleLabelVisibility() {
        findViewById<TextView>(R.id.text).text = textRef.orEmpty()
        // A null or empty text hides the label.
        findViewById<TextView>(R.id.text).setVisible(!textRef.isNullOrEmpty())
    }

    private fun handleBackgroundColor() {
        findViewById<View>(R.id.backgroundHolder).setBackgroundColor(backgroundColorRef)
    }

    private fun handleBackgroundAlpha() {
        findViewById<View>(R.id.backgroundHolder).alpha = alphaRef
    }

    fun setText(text: String?) {
        this.textRef = text
        handleLabelVisibility()
    }

    fun setBackgroundOverlayColor(@ColorInt color: Int?) {
        // null resets the colour to 0, a fully transparent colour int.
        this.backgroundColorRef = color ?: 0
        handleBackgroundColor()
    }

    fun setBackgroundAlpha(alpha: Float?) {
        // Clamped the same way as the XML value, e.g. 1.5 → 1.0 and -0.2 → 0.0; null gives opaque
        // 1.0.
        this.alphaRef = trimToAlphaValues(alpha ?: 1.0f)
        handleBackgroundAlpha()
    }

    private fun handleAttributes(context: Context, attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressLayout, 0, 0).apply {
            try {
                textRef = getString(R.styleable.ProgressLayout_text)
                backgroundColorRef = getColor(R.styleable.ProgressLayout_backgroundOverlayColor, 0)
                alphaRef = trimToAlphaValues(getFloat(R.styleable.ProgressLayout_alpha, 1.0f))
            } finally {
                // recycle sits in finally, so the TypedArray is released even if reading an
                // attribute throws.
                recycle()
            }
        }
    }

    private fun trimToAlphaValues(value: Float): Float {
        return min(max(value, 0.0f), 1.0f)
    }
}
