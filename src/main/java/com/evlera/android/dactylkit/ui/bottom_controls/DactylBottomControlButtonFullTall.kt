/*
 * A compound view built on BaseCompoundView that inflates bottom_control_button_full and shows a
 * MaterialButton, an optional description text and an optional shadow. The constructors that
 * receive an AttributeSet copy the XML values into the three fields, and handleLayoutSettings
 * pushes those fields onto the views when the base class reports the layout inflated. The public
 * setters update the same fields and views, so code changes and XML values go through one path.
 */
package com.evlera.android.dactylkit.ui.bottom_controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.convertDpToPx
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import com.google.android.material.button.MaterialButton

class DactylBottomControlButtonFullTall : BaseCompoundView {

    /**
     * These fields hold the latest values so that handleLayoutSettings and the setters render the
     * same state.
     */
    private var buttonText: String? = null
    private var description: String? = null
    private var shadowOnTop: Boolean = false

    /**
     * No attributes are read here, so the fields keep their defaults: empty button text, hidden
     * description, no elevation.
     */
    constructor(context: Context) : super(context, R.layout.bottom_control_button_full)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.bottom_control_button_full) {
        setFieldsFromAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, R.layout.bottom_control_button_full) {
        setFieldsFromAttributes(context, attrs)
    }

    override fun onLayoutInflated() {
        handleLayoutSettings()
    }

    private fun setFieldsFromAttributes(context: Context, attrs: AttributeSet) {
        // Zero default style attribute and resource means values come only from the given
        // attribute set and any style it names.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DactylBottomControl, 0, 0)
        try {
            buttonText = typedArray.getString(R.styleable.DactylBottomControl_buttonText)
            description = typedArray.getString(R.styleable.DactylBottomControl_description)
            // The fallback is the field's current value, so an absent attribute leaves the shadow
            // off.
            shadowOnTop = typedArray.getBoolean(R.styleable.DactylBottomControl_shadowOnTop, shadowOnTop)

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle()
        }
    }

    private fun handleLayoutSettings() {
        findViewById<MaterialButton>(R.id.bottomControllButton).run {
            // A null text is shown as an empty string rather than left unchanged.
            text = buttonText ?: ""
        }

        findViewById<TextView>(R.id.bottomControlDescription).run {
            text = description ?: ""
            // Both null and "" hide the description view, so no empty gap is kept.
            setVisible(!description.isNullOrEmpty())
        }
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.surfaceColorBottomControl))
        // Converting 4dp to pixels keeps the shadow the same physical size on every density; 0
        // removes it.
        rootView.elevation = if (shadowOnTop) context.convertDpToPx(4f) else 0f
    }

    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
        findViewById<MaterialButton>(R.id.bottomControllButton).run {
            text = buttonText ?: ""
        }
    }

    fun setDescription(description: String?) {
        this.description = description
        findViewById<TextView>(R.id.bottomControlDescription).run {
            text = description ?: ""
            setVisible(!description.isNullOrEmpty())
        }
    }

    fun setShadowOnTop(visible: Boolean) {
        shadowOnTop = visible
        rootView.elevation = if (shadowOnTop) context.convertDpToPx(4f) else 0f
    }

    /**
     * Each call replaces the previous listener on the button.
     */
    fun setOnButtonClickListener(action: () -> Unit) {
        findViewById<MaterialButton>(R.id.bottomControllButton).run {
            setOnClickListener { action() }
        }
    }
}
