/*
 * A select field styled like a text input: a label, a clickable text view showing the chosen
 * value, and a help line and an error line below it. XML attributes are read into fields when the
 * view is built, and handleLayoutSettings copies those fields onto the inflated child views. After
 * that, callers drive the view through showError, setDisabledState and setText. The flags
 * isInputDisabled and isInputValid feed two private colour routines, which pick the label colour,
 * the icon tint and the background from one fixed order of precedence.
 */
package com.evlera.android.dactylkit.ui.select

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView

import kotlinx.android.synthetic.main.dactyl_text_select.view.*

/**
 * Custom view that looks like a text input and can be used to let the user
 * pick a value from a given set.
 */
class DactylTextSelect : BaseCompoundView {

    // Default passed to getResourceId, so an attribute that is absent or is not a resource
    // reference can be told apart from one that was set.
    private val noValue = -2
    var labelText: String? = null
    private var errorMessage: String? = null
    var helpText: String? = null
    // Style resource id applied to the label with TextViewCompat.setTextAppearance, not a colour
    // or size value.
    var labelStyle: Int? = null
    private var isInputFocused = false
    private var isInputValid = true
    // Only copied to the inner view by handleLayoutSettings; later changes need setText or another
    // handleLayoutSettings call.
    var selectedText: String? = null
    var selectedTextColorStateList: ColorStateList? = null
    private var isInputDisabled = false
    // Drawable resource ids, resolved with ContextCompat.getDrawable when the layout settings are
    // applied.
    var startIconDrawable: Int? = null
    var endIconDrawable: Int? = null
    var showErrorOnEmpty: Boolean = false

    // Reads no attributes, so every field keeps its default until a caller sets it and calls
    // handleLayoutSettings.
    constructor(context: Context) :
            super(context, R.layout.dactyl_text_select)

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs, R.layout.dactyl_text_select) {
                setFieldsFromAttributes(attrs)
            }

    // defStyleAttr only reaches the superclass; setFieldsFromAttributes always asks for
    // defStyleAttr 0 and defStyleRes 0.
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr, R.layout.dactyl_text_select) {
                setFieldsFromAttributes(attrs)
            }

    override fun onLayoutInflated() {
        handleLayoutSettings()
    }

    /**
     * Sets local field values based on provided XML attributes.
     * @param attrs the XML collection of attributes
     */
    private fun setFieldsFromAttributes(attrs: AttributeSet) {
        // The TypedArray must be recycled after use, so every read below sits inside try and
        // recycle runs in finally, even if getString throws for a missing resource.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DactylTextSelect, 0, 0)
        try {
            // Label text is read as a resource id, so a literal label string in XML is not a
            // reference and getResourceId returns noValue, which leaves labelText null.
            val valueLabelText =
                typedArray.getResourceId(R.styleable.DactylTextSelect_android_label, noValue)
            if (valueLabelText != noValue) {
                labelText = context.getString(valueLabelText)
            }

            val valueErrorMessage =
                typedArray.getResourceId(R.styleable.DactylTextSelect_errorMessage, noValue)
            if (valueErrorMessage != noValue) {
                errorMessage = context.getString(valueErrorMessage)
            }

            val valueHelpText =
                typedArray.getResourceId(R.styleable.DactylTextSelect_helpText, noValue)
            if (valueHelpText != noValue) {
                helpText = context.getString(valueHelpText)
            }

            val valueLabelStyle =
                typedArray.getResourceId(R.styleable.DactylTextSelect_labelStyle, noValue)
            if (valueLabelStyle != noValue) {
                labelStyle = valueLabelStyle
            }

            val valueSelectedText =
                typedArray.getResourceId(R.styleable.DactylTextSelect_selectedText, noValue)
            if (valueSelectedText != noValue) {
                selectedText = context.getString(valueSelectedText)
            }

            // getColorStateList returns null when the attribute is absent, and
            // handleLayoutSettings then keeps the view's existing text colour.
            selectedTextColorStateList =
                typedArray.getColorStateList(R.styleable.DactylTextSelect_selectedTextColorStateList)

            val valueEndIconDrawable =
                typedArray.getResourceId(R.styleable.DactylTextSelect_endIconDrawable, noValue)
            if (valueEndIconDrawable != noValue) {
                endIconDrawable = valueEndIconDrawable
            }

            val valueStartIconDrawable =
                typedArray.getResourceId(R.styleable.DactylTextSelect_startIconDrawable, noValue)
            if (valueStartIconDrawable != noValue) {
                startIconDrawable = valueStartIconDrawable
            }

            showErrorOnEmpty =
                typedArray.getBoolean(R.styleable.DactylTextSelect_showErrorOnEmpty, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Applies local values to the associated layout.
     */
    fun handleLayoutSettings() {
        if (labelText == null) {
            dactylTextSelectLabel.visibility = View.GONE
        } else {
            dactylTextSelectLabel.text = labelText
        }

        // Assigned even when null, which clears any text already on the inner view.
        dactylTextSelectView.text = selectedText
        selectedTextColorStateList?.let {
            dactylTextSelectView.setTextColor(it)
        }

        // The helper text is set first, and the helper is then marked visible only when helpText
        // has content, so an empty string counts the same as null.
        dactylTextSelectBottomHelper.text = helpText
        dactylTextSelectBottomHelper.setVisible(
            !helpText.isNullOrEmpty()
        )

        labelStyle?.let {
            TextViewCompat.setTextAppearance(dactylTextSelectLabel, it)
        }

        // Icons not set through attributes keep the drawables already on the view.
        dactylTextSelectView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (startIconDrawable != null) {
                ContextCompat.getDrawable(context, startIconDrawable!!)
            } else {
                // compoundDrawables is ordered left, top, right, bottom, so index 0 and index 2
                // are the left and right slots; the top and bottom slots are cleared by passing
                // null.
                dactylTextSelectView.compoundDrawables[0]
            },
            null,
            if (endIconDrawable != null) {
                ContextCompat.getDrawable(context, endIconDrawable!!)
            } else {
                dactylTextSelectView.compoundDrawables[2]
            },
            null
        )

        // This check decides the label's final state: an empty string also hides it, and a
        // non-empty label is set back to VISIBLE, so calling this again after setting labelText
        // shows a label that was hidden before.
        if (labelText.isNullOrEmpty()) {
            dactylTextSelectLabel.visibility = View.GONE
        } else {
            dactylTextSelectLabel.text = labelText
            dactylTextSelectLabel.visibility = View.VISIBLE
        }

        // Only the text is set here; the error line's visibility changes only in showError.
        dactylTextSelectError.text = errorMessage
    }

    /**
     * Shows a message under the input field, for error information.
     * @param isValid indicates if the input is valid.
     * @param errorResId is the error message's resource.
     */
    fun showError(
        isValid: Boolean,
        @StringRes errorResId: Int? = null,
    ) =
        showError(
            isValid = isValid,
            errorMessage =
                if (errorResId != null) {
                    // Resolves the resource and hands the string to the String overload, so both
                    // overloads end in the same state changes.
                    context.getString(errorResId)
                } else {
                    null
                }
        )

    /**
     * Shows a message under the input field, for error information.
     * @param isValid indicates if the input is valid.
     * @param errorMessage is the error message to be shown.
     */
    fun showError(
        isValid: Boolean,
        errorMessage: String? = null,
    ) {
        // The flag must be updated before handleInputColorState, because that routine reads
        // isInputValid to choose the tint and the background.
        isInputValid = isValid
        // Invalid input always hides the help line; valid input shows it only when helpText has
        // content.
        dactylTextSelectBottomHelper.setVisible(
            if (isValid) {
                !helpText.isNullOrEmpty()
            } else {
                false
            }
        )
        handleInputColorState()
        if (!isValid) {
            // The error colour is set directly here, so an invalid field gets the error label
            // colour even while disabled, unlike handleLabelTextColorState, which puts disabled
            // first.
            dactylTextSelectLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorInputErrorLabel
                )
            )
            // With a null message the error line keeps whatever text and visibility it had before.
            if (errorMessage != null) {
                dactylTextSelectError.visibility = View.VISIBLE
                dactylTextSelectError.text = errorMessage
            }
        } else {
            // Valid input recomputes the label colour from the full precedence and clears and
            // hides the error line.
            handleLabelTextColorState()
            dactylTextSelectError.text = ""
            dactylTextSelectError.visibility = View.GONE
        }
        invalidate()
    }

    /**
     * Indicates the listener for clicking events.
     * @param action will be executed in case of a click event.
     */
    fun setOnClickListener(action: () -> Unit) {
        // Attaches to the inner text view, not to this compound view, so clicks are taken only on
        // the value area.
        dactylTextSelectView.setOnClickListener {
            action()
        }
    }

    fun setOnLongClickListener(action: () -> Unit) {
        dactylTextSelectView.setOnLongClickListener {
            action()
            // Returning true consumes the long press, so no click is sent after it.
            true
        }
    }

    /**
     * Retrieves the selected value.
     * @return the text from the inner [TextView].
     */
    fun getText(): String {
        // toString never returns null, so a field with no text gives an empty string.
        return dactylTextSelectView.text.toString()
    }

    /**
     * Sets the current text.
     * @param text is the text to be set.
     */
    fun setText(text: String) {
        // Colours are not recomputed here; the label colour and the background from the empty or
        // filled state change only on the next setDisabledState or valid showError call.
        dactylTextSelectView.text = text
    }

    /**
     * Sets the element in a disabled or activated state.
     * @param disabled indicates if the element should be disabled.
     */
    fun setDisabledState(disabled: Boolean) {
        isInputDisabled = disabled
        // Enabled is the inverse of the stored flag, and both colour routines run after the flag
        // is set so they see the new state.
        dactylTextSelectView.isEnabled = !isInputDisabled
        handleInputColorState()
        handleLabelTextColorState()
    }

    /**
     * Changes the label's text color based on disabled/focused/valid/empty state.
     */
    private fun handleLabelTextColorState() {
        // Precedence is disabled, then focused and valid, then invalid, then empty, then filled.
        // For example, an enabled, valid, unfocused field showing "Paris" gets
        // textColorInputActivatedLabel.
        val isEmpty = dactylTextSelectView.text.isNullOrEmpty()

        dactylTextSelectLabel.setTextColor(
            if (isInputDisabled) {
                ContextCompat.getColor(
                    context,
                    R.color.textColorInputDisabledLabel
                )
            } else {
                if (isInputFocused && isInputValid) {
                    ContextCompat.getColor(
                        context,
                        R.color.textColorInputFocusedLabel
                    )
                } else {
                    if (!isInputValid) {
                        ContextCompat.getColor(
                            context,
                            R.color.textColorInputErrorLabel
                        )
                    } else {
                        if (isEmpty) {
                            ContextCompat.getColor(
                                context,
                                R.color.textColorInputInactiveLabel
                            )
                        } else {
                            ContextCompat.getColor(
                                context,
                                R.color.textColorInputActivatedLabel
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Sets our drawable tint and background based on disabled/focused/valid/empty state.
     */
    private fun handleInputColorState() {
        // Follows the same precedence as the label colours, and each branch pairs an icon tint
        // with a stroke background.
        val isEmpty = dactylTextSelectView.text.isNullOrEmpty()

        if (isInputDisabled) {
            // compoundDrawableTintList exists only from API 23, so older devices get the
            // background change but keep untinted icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dactylTextSelectView.compoundDrawableTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.iconColorInputDisabled
                        )
                    )
            }
            // Each call loads a new drawable from resources and replaces the current background.
            dactylTextSelectView.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dactyl_textinput_box_stroke_disabled
                )
        } else {
            if (isInputFocused && isInputValid) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dactylTextSelectView.compoundDrawableTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.iconColorInputIFocused
                            )
                        )
                }
                dactylTextSelectView.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.dactyl_textinput_box_stroke_focused
                    )
            } else {
                if (!isInputValid) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dactylTextSelectView.compoundDrawableTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.iconColorInputError
                                )
                            )
                    }
                    dactylTextSelectView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.dactyl_textinput_box_stroke_error
                        )
                } else {
                    // Empty means no text or zero-length text on the inner view, for example right
                    // after setText("").
                    if (isEmpty) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dactylTextSelectView.compoundDrawableTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.iconColorInputInactive
                                    )
                                )
                        }
                        dactylTextSelectView.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.dactyl_textinput_box_stroke_inactive
                            )
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dactylTextSelectView.compoundDrawableTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.iconColorInputActivated
                                    )
                                )
                        }
                        dactylTextSelectView.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.dactyl_textinput_box_stroke_activated
                            )
                    }
                }
            }
        }
    }
}
