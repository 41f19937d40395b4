/*
 * Builds a bottom bar holding one MaterialButton with text and an optional end icon. The attribute
 * constructors copy text, icon and shadow settings from XML into fields. onLayoutInflated then
 * applies those fields to the button and root view through handleLayoutSettings. The public
 * setters update the same fields and the views directly, so a setter call overrides the XML value.
 */
package com.evlera.android.dactylkit.ui.bottom_controls

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.convertDpToPx
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import com.google.android.material.button.MaterialButton

class DactylBottomControlButtonContinue : BaseCompoundView {

    companion object {
        /**
         * Default passed to getResourceId, so that a missing buttonIcon attribute can be told
         * apart and endIconDrawable stays null.
         */
        private const val NO_VALUE: Int = -2
    }

    /**
     * Cached attribute values read by handleLayoutSettings and overwritten by the setters.
     */
    private var textRef: String? = null
    private var endIconDrawable: Int? = null
    private var shadowOnTop: Boolean = false

    //region Init

    constructor(context: Context) :
            super(context, R.layout.bottom_control_button_continue)

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs, R.layout.bottom_control_button_continue) {
        setFieldsFromAttributes(
            context, attrs
        )
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) :
            super(context, attrs, defStyleAttr, R.layout.bottom_control_button_continue) {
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
                textRef = getString(R.styleable.DactylBottomControl_buttonText)
                // Passing the current field as the default keeps false when the attribute is
                // absent.
                shadowOnTop = getBoolean(R.styleable.DactylBottomControl_shadowOnTop, shadowOnTop)
                getResourceId(R.styleable.DactylBottomControl_buttonIcon, NO_VALUE)
                    .also { if (it != NO_VALUE) endIconDrawable = it }
            } finally {
                // Recycling in finally releases the TypedArray even if a getter throws, and the
                // array must not be read afterwards.
                recycle()
            }
        }
    }
    //endregion

    //region Layout Handling

    private fun handleLayoutSettings() {
        // orEmpty shows an empty label when no buttonText was given.
        bottomControllButton.text = textRef.orEmpty()
        // The icon is set only when one was configured; otherwise the layout's own icon setting is
        // left alone.
        endIconDrawable?.let {
            bottomControllButton.icon = ContextCompat.getDrawable(context, it)
        }
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.surfaceColorBottomControl))
        // A 4 dp value goes through convertDpToPx to give the shadow, and 0 removes it;
        // setShadowOnTop repeats this same rule.
        rootView.elevation = if(shadowOnTop) context.convertDpToPx(4f) else 0f
    }

    /**
     * Looked up on each access rather than cached, so it only resolves once the layout has been
     * inflated.
     */
    private val bottomControllButton: MaterialButton
        get() = findViewById(R.id.bottomControllButton)


    fun setButtonText(text: String?) {
        textRef = text
        bottomControllButton.text = textRef.orEmpty()
    }

    /**
     * A null id only clears the stored value, and the icon already on the button stays.
     */
    fun setButtonIcon(@DrawableRes iconDrawable: Int?) {
        endIconDrawable = iconDrawable
        iconDrawable?.let {
            bottomControllButton.icon = ContextCompat.getDrawable(context, it)
        }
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
