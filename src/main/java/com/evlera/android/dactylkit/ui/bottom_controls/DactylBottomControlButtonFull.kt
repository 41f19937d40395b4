/*
 * Builds a bottom bar with a MaterialButton and a description TextView. It reads the same
 * DactylBottomControl attributes as the continue variant, but has no icon. The attribute
 * constructors copy the button text, description and shadow flag into fields, and onLayoutInflated
 * pushes them into the views through handleLayoutSettings. The public setters keep the fields and
 * views in step, and the description view is shown only while its text is non-empty.
 */
package com.evlera.android.dactylkit.ui.bottom_controls

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.convertDpToPx
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import com.google.android.material.button.MaterialButton

class DactylBottomControlButtonFull : BaseCompoundView {


    /**
     * Cached attribute values read by handleLayoutSettings and overwritten by the setters.
     */
    private var buttonText: String? = null
    private var description: String? = null
    private var shadowOnTop: Boolean = false

    //region Init

    constructor(context: Context) :
            super(context, R.layout.bottom_control_button_full)

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs, R.layout.bottom_control_button_full) {
        setFieldsFromAttributes(
            context, attrs
        )
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) :
            super(context, attrs, defStyleAttr, R.layout.bottom_control_button_full) {
        setFieldsFromAttributes(
            context, attrs
        )
    }

    override fun onLayoutInflated() {
        handleLayoutSettings()
    }

    private fun setFieldsFromAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DactylBottomControl, 0, 0
        )
        typedArray.run {
            try {
                buttonText = getString(R.styleable.DactylBottomControl_buttonText)
                description = getString(R.styleable.DactylBottomControl_description)
                // Passing the current field as the default keeps false when the attribute is
                // absent.
                shadowOnTop = getBoolean(R.styleable.DactylBottomControl_shadowOnTop, shadowOnTop)
            } finally {
                // Recycling in finally releases the TypedArray even if a getter throws.
                recycle()
            }
        }
    }
    //endregion

    //region Layout Handling

    private fun handleLayoutSettings() {
        // orEmpty turns a missing buttonText into an empty label.
        bottomControllButton.text = buttonText.orEmpty()
        bottomControlDescription.text = description.orEmpty()
        // The view is hidden only for null or ""; a description of " " still counts as present and
        // stays visible.
        bottomControlDescription.setVisible(!description.isNullOrEmpty())

        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.surfaceColorBottomControl))
        // A 4 dp value goes through convertDpToPx to give the shadow, and 0 removes it;
        // setShadowOnTop applies the same rule.
        rootView.elevation = if(shadowOnTop) context.convertDpToPx(4f) else 0f
    }

    /**
     * Both views are looked up on each access rather than cached, so they only resolve after
     * inflation.
     */
    private val bottomControllButton: MaterialButton
        get() = findViewById(R.id.bottomControllButton)

    private val bottomControlDescription: TextView
        get() = findViewById(R.id.bottomControlDescription)


    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
        bottomControllButton.text = buttonText.orEmpty()
    }

    /**
     * Mirrors handleLayoutSettings, so clearing the description also hides its view.
     */
    fun setDescription(description: String?) {
        this.description = description
        bottomControlDescription.text = description.orEmpty()
        bottomControlDescription.setVisible(!description.isNullOrEmpty())
    }

    fun setShadowOnTop(visible: Boolean) {
        shadowOnTop = visible
        rootView.elevation = if(shadowOnTop) context.convertDpToPx(4f) else 0f
    }

    /**
     * Replaces any earlier click listener on the button, since setOnClickListener keeps just one.
     */
    fun setOnButtonClickListener(action: () -> Unit) {
        bottomControllButton.setOnClickListener {
            action()

        }
    }

//endregion

}
