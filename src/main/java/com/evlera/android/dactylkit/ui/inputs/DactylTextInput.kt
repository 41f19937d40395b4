/*
 * Combines a Material TextInputLayout, a separate label, a helper line and an error line into one
 * compound view. XML attributes are copied into the public fields by setFieldsFromAttributes, and
 * handleLayoutSettings then applies those fields to the inflated children, so a field changed
 * later takes effect only when handleLayoutSettings runs again. Validation uses an OnSiteValidator
 * picked from the validation mode and input type. Its results pass through handleValidationState
 * into showError and the validationState LiveData. The flags isInputValid, isInputFocused and
 * isInputDisabled are shared by the two color handlers, which have to be re-run whenever any of
 * those flags changes.
 */
package com.evlera.android.dactylkit.ui.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evlera.android.dactylkit.R
import com.evlera.android.dactylkit.logic.utils.setSelectionEnd
import com.evlera.android.dactylkit.logic.utils.setVisible
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteTextValidations
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidationLogic
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator.Companion.Status
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator.Companion.ValidationStatus
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.dactyl_text_input.view.*

class DactylTextInput : BaseCompoundView {

    var labelText: String? = null
    var labelStyle: Int? = null
    var hintText: String? = null
    var hintTextAppearance: Int? = null
    // When the view is built from XML this always ends up non-null, because its getColor default
    // comes from the layout's current hint color.
    var hintTextColor: Int? = null
    var hintEnabled: Boolean = false
    var hintAnimationEnabled: Boolean = true
    var helpText: String? = null
    var placeholderText: String? = null
    var placeholderTextColor: Int? = null
    var placeholderTextAppearance: Int? = null
    var prefixText: String? = null
    var prefixTextColor: Int? = null
    var prefixTextAppearance: Int? = null
    var suffixText: String? = null
    var suffixTextColor: Int? = null
    var suffixTextAppearance: Int? = null
    var boxStrokeColor: Int? = null
    // Holds VALIDATION_NONE, VALIDATION_AUTOMATIC or VALIDATION_ON_DEMAND. It is read once by
    // setupAutoValidations and again on each call to performManualValidation.
    var validationMode: Int = 0
    var imeOptions: Int? = null
    var inputType: Int? = null
    var inputTextColor: Int? = null
    // handleLayoutSettings passes this to setLines before applying minLines and maxLines, so those
    // two, when set, override the limits that setLines leaves.
    var lines: Int = Integer.MAX_VALUE
    var minLines: Int? = null
    var maxLines: Int? = null
    var minHeight: Int? = null
    // When false, an empty value counts as valid in handleValidationState whatever status the
    // validator reports.
    var showErrorOnEmpty: Boolean = false
    // When null, handleLayoutSettings chooses the end icon mode from isEndIconPasswordVisible.
    var endIconModes: Int? = null
    var endIconDrawable: Int? = null
    var startIconDrawable: Int? = null
    // Each result is written with postValue, so observers get it later on the main thread, and if
    // several values are posted before dispatch only the last one arrives.
    var validationState: MutableLiveData<ValidationStatus> = MutableLiveData()

    // Stays null when validation is off or the input type has no matching logic, and
    // getValidationState then returns null.
    private var validator: OnSiteValidator? = null
    // Marker for attributes that were not set in XML
    private val noValue = -2
    // Starts true and is changed only by showError. Both color handlers read it.
    private var isInputValid: Boolean = true
    private var errorMessage: String? = null
    // Set only when the XML input type equals text plus password variation exactly.
    private var isEndIconPasswordVisible: Boolean = false
    private var isInputDisabled: Boolean = false
    private var isInputFocused: Boolean = false

    // These are the integer values that the validationMode attribute is compared against.
    companion object {
        private const val VALIDATION_NONE = 0
        private const val VALIDATION_AUTOMATIC = 1
        private const val VALIDATION_ON_DEMAND = 2
    }

    // Built without attributes, so every field keeps its default value.
    constructor(context: Context) : super(context, R.layout.dactyl_text_input)

    // setFieldsFromAttributes reads its defaults from dactylTextInputLayout through findViewById,
    // so the superclass constructor has to inflate the layout before this body runs.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.dactyl_text_input) {
        setFieldsFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, R.layout.dactyl_text_input) {
        setFieldsFromAttributes(attrs)
    }

    // handleLayoutSettings sets the input type before setupAutoValidations reads inputType to pick
    // the validation logic. initViews is placed between them so the focus listener is attached
    // before validation starts.
    override fun onLayoutInflated() {
        handleLayoutSettings()
        initViews()
        setupAutoValidations()
    }

    private fun initViews() {
        // An EditText holds only one focus listener, so setting another one through getInputField
        // replaces this one and the colors stop following focus.
        dactylTextInputLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            isInputFocused = hasFocus
            handleLabelTextColorState()
            handleInputColorState()
        }
    }

    // Most attributes are read with noValue as the default, and a field is assigned only when the
    // result differs, so unset attributes leave the field at its default. String resources are
    // resolved to text immediately.
    private fun setFieldsFromAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DactylTextInput, 0, 0)


        try {
            val labelId = typedArray.getResourceId(R.styleable.DactylTextInput_android_label, noValue)
            if (labelId != noValue) labelText = context.getString(labelId)

            val errorMessageId = typedArray.getResourceId(R.styleable.DactylTextInput_errorMessage, noValue)
            if (errorMessageId != noValue) {
                errorMessage = context.getString(errorMessageId)
            }

            val helpTextId = typedArray.getResourceId(R.styleable.DactylTextInput_helpText, noValue)
            if (helpTextId != noValue) helpText = context.getString(helpTextId)

            val hintTextId = typedArray.getResourceId(R.styleable.DactylTextInput_hintText, noValue)
            if (hintTextId != noValue) hintText = context.getString(hintTextId)
            hintEnabled = typedArray.getBoolean(R.styleable.DactylTextInput_hintEnabled, hintEnabled)
            hintAnimationEnabled = typedArray.getBoolean(R.styleable.DactylTextInput_hintAnimationEnabled, hintAnimationEnabled)
            // The default is the layout's current hint color for the enabled state, falling back
            // to the inactive helper color when the layout has no hint color.
            hintTextColor = typedArray.getColor(
                R.styleable.DactylTextInput_hintTextColor,
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).hintTextColor?.getColorForState(
                    intArrayOf(android.R.attr.state_enabled),
                    ContextCompat.getColor(context, R.color.textColorInputInactiveHelper)
                ) ?: ContextCompat.getColor(context, R.color.textColorInputInactiveHelper)
            )
            val hintAppearanceId = typedArray.getResourceId(R.styleable.DactylTextInput_hintTextAppearance, noValue)
            if (hintAppearanceId != noValue) hintTextAppearance = hintAppearanceId

            val labelStyleId = typedArray.getResourceId(R.styleable.DactylTextInput_labelStyle, noValue)
            if (labelStyleId != noValue) labelStyle = labelStyleId

            val placeholderId = typedArray.getResourceId(R.styleable.DactylTextInput_placeholderText, noValue)
            if (placeholderId != noValue) placeholderText = context.getString(placeholderId)

            val placeholderColor = typedArray.getColor(R.styleable.DactylTextInput_placeholderTextColor, noValue)
            if (placeholderColor != noValue) placeholderTextColor = placeholderColor

            val placeholderAppearanceId = typedArray.getResourceId(R.styleable.DactylTextInput_placeholderTextAppearance, noValue)
            if (placeholderAppearanceId != noValue) placeholderTextAppearance = placeholderAppearanceId

            val prefixId = typedArray.getResourceId(R.styleable.DactylTextInput_prefixText, noValue)
            if (prefixId != noValue) prefixText = context.getString(prefixId)

            val prefixColor = typedArray.getColor(R.styleable.DactylTextInput_prefixTextColor, noValue)
            if (prefixColor != noValue) prefixTextColor = prefixColor

            val prefixAppearanceId = typedArray.getResourceId(R.styleable.DactylTextInput_prefixTextAppearance, noValue)
            if (prefixAppearanceId != noValue) prefixTextAppearance = prefixAppearanceId

            val suffixId = typedArray.getResourceId(R.styleable.DactylTextInput_suffixText, noValue)
            if (suffixId != noValue) suffixText = context.getString(suffixId)

            val suffixColor = typedArray.getColor(R.styleable.DactylTextInput_suffixTextColor, noValue)
            if (suffixColor != noValue) suffixTextColor = suffixColor

            val suffixAppearanceId = typedArray.getResourceId(R.styleable.DactylTextInput_suffixTextAppearance, noValue)
            if (suffixAppearanceId != noValue) suffixTextAppearance = suffixAppearanceId

            // The default is the layout's existing stroke color, so boxStrokeColor is never left
            // null on this path.
            boxStrokeColor = typedArray.getColor(
                R.styleable.DactylTextInput_boxStrokeColor,
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).boxStrokeColor
            )
            // Falls back to the edit text's current color, or to colorSecondary when there is no
            // edit text.
            inputTextColor = typedArray.getColor(
                R.styleable.DactylTextInput_inputTextColor,
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.currentTextColor ?:
                ContextCompat.getColor(context, R.color.colorSecondary)
            )

            val endIconModesValue = typedArray.getInt(R.styleable.DactylTextInput_endIconModes, noValue)
            if (endIconModesValue != noValue) endIconModes = endIconModesValue

            val endIconDrawableId = typedArray.getResourceId(R.styleable.DactylTextInput_endIconDrawable, noValue)
            if (endIconDrawableId != noValue) endIconDrawable = endIconDrawableId

            val startIconDrawableId = typedArray.getResourceId(R.styleable.DactylTextInput_startIconDrawable, noValue)
            if (startIconDrawableId != noValue) startIconDrawable = startIconDrawableId

            lines =  typedArray.getInt(R.styleable.DactylTextInput_lines, lines)

            // The default is the edit text's current minLines, so minLines gets a value whenever
            // the edit text exists, even with no XML attribute. maxLines below works the same way.
            val minLinesValue = typedArray.getInt(R.styleable.DactylTextInput_minLines, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.minLines ?: noValue)
            if (minLinesValue != noValue) minLines = minLinesValue

            val maxLinesValue = typedArray.getInt(R.styleable.DactylTextInput_maxLines, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.maxLines ?: noValue)
            if (maxLinesValue != noValue) maxLines = maxLinesValue

            val imeOptionsValue = typedArray.getInt(R.styleable.DactylTextInput_imeOptions, noValue)
            if (imeOptionsValue != noValue) imeOptions = imeOptionsValue

            val minHeightValue = typedArray.getDimensionPixelSize(R.styleable.DactylTextInput_minHeight, noValue)
            if (minHeightValue != noValue) minHeight = minHeightValue

            val inputTypeValue = typedArray.getInt(R.styleable.DactylTextInput_inputType, noValue)
            if (inputTypeValue != noValue) {
                inputType = inputTypeValue
                // Example: TYPE_CLASS_TEXT (1) or TYPE_TEXT_VARIATION_PASSWORD (0x80) gives 0x81.
                // A value with any extra flag, such as 0x81 plus a text flag, fails this equality
                // check and gets no toggle.
                isEndIconPasswordVisible = inputTypeValue == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }

            // Defaults to VALIDATION_NONE, so no validator is created unless the attribute is set.
            validationMode = typedArray.getInt(R.styleable.DactylTextInput_validationMode, VALIDATION_NONE)
            showErrorOnEmpty = typedArray.getBoolean(R.styleable.DactylTextInput_showErrorOnEmpty, false)

        } finally {
            // Recycled in finally, so the typed array is released even if resolving a resource ID
            // throws.
            typedArray.recycle()
        }
    }

    // This is public and can be called again after changing fields. Nullable fields left at null
    // skip their setter, so they leave the child view's current value in place.
    fun handleLayoutSettings() {
        if (labelText == null) {
            dactylTextInputLabel.visibility = View.GONE
        } else {
            dactylTextInputLabel.text = labelText
        }

        dactylTextInputLayout.isHintEnabled = hintEnabled
        dactylTextInputLayout.isHintAnimationEnabled = hintAnimationEnabled
        dactylTextInputLayout.hint = hintText
        hintTextAppearance?.let { dactylTextInputLayout.setHintTextAppearance(it) }
        // Only the enabled state is mapped to the chosen color.
        hintTextColor?.let { dactylTextInputLayout.setHintTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(it)
        ))}

        dactylTextInputLayout.placeholderText = placeholderText
        placeholderTextAppearance?.let { dactylTextInputLayout.setPlaceholderTextAppearance(it) }
        placeholderTextColor?.let { dactylTextInputLayout.setPlaceholderTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(it)
        ))}

        dactylTextInputLayout.prefixText = prefixText
        prefixTextAppearance?.let { dactylTextInputLayout.setPrefixTextAppearance(it) }
        prefixTextColor?.let { dactylTextInputLayout.setPrefixTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(it)
        ))}

        dactylTextInputLayout.suffixText = suffixText
        suffixTextAppearance?.let { dactylTextInputLayout.setSuffixTextAppearance(it) }
        suffixTextColor?.let { dactylTextInputLayout.setSuffixTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(it)
        ))}

        dactylTextInputBottomHelper.text = helpText
        // The helper line is shown only when there is help text. showError later hides it while
        // the input is invalid.
        dactylTextInputBottomHelper.setVisible(!helpText.isNullOrEmpty())

        boxStrokeColor?.let { dactylTextInputLayout.boxStrokeColor = it }
        inputTextColor?.let {
            dactylTextInputLayout.editText?.setTextColor(it)
        }

        // setLines runs first because it sets both the minimum and the maximum. minLines and
        // maxLines then narrow the result.
        dactylTextInputLayout.editText?.setLines(lines)
        minLines?.let { dactylTextInputLayout.editText?.minLines = it }
        maxLines?.let { dactylTextInputLayout.editText?.maxLines = it }
        imeOptions?.let { dactylTextInputLayout.editText?.imeOptions = it }
        minHeight?.let { dactylTextInputLayout.editText?.minimumHeight = it }
        labelStyle?.let { TextViewCompat.setTextAppearance(dactylTextInputLabel, it) }

        // Password inputs get the visibility toggle unless an explicit end icon mode is set
        dactylTextInputLayout.endIconMode = endIconModes ?: if (isEndIconPasswordVisible) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
        // The drawable is set after endIconMode, which is the order in which a custom drawable is
        // kept for the chosen mode.
        endIconDrawable?.let { dactylTextInputLayout.setEndIconDrawable(it) }
        startIconDrawable?.let { dactylTextInputLayout.setStartIconDrawable(it) }

        // This block decides the label's final state. Empty text also hides the label, and a
        // non-empty label is made visible again, which matters when this method runs a second
        // time.
        if (labelText.isNullOrEmpty()) {
            dactylTextInputLabel.visibility = View.GONE
        } else {
            dactylTextInputLabel.text = labelText
            dactylTextInputLabel.visibility = View.VISIBLE
        }
        // Only the text is stored here. The error line's visibility is controlled by showError.
        dactylTextInputError.text = errorMessage

        inputType?.let { type ->
            // Changing the input type resets the typeface, so it is restored afterwards
            val font = dactylTextInputLayout.editText?.typeface
            dactylTextInputLayout.editText?.inputType = type
            dactylTextInputLayout.editText?.typeface = font
            // Any type carrying the multi-line flag, such as text with it, enters this branch.
            if (type and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0) {
                // The edit text is made multi-line and its text is aligned to the top of the box.
                dactylTextInputLayout.editText?.isSingleLine = false
                dactylTextInputLayout.editText?.gravity = Gravity.TOP
            }
        }
    }

    // Removing the observers first stops a previous validator from still calling
    // handleValidationState after it has been replaced.
    private fun setupAutoValidations() {
        validator?.inputState?.removeObservers(lifecycleOwner)
        // NotChecked is posted along with the current text, so observers start from a known state
        // before any validation result arrives.
        validationState.postValue(ValidationStatus(
            status = Status.NotChecked(),
            value = dactylTextInputLayout.editText?.text?.toString()
        ))
        validator = null

        when (validationMode) {
            VALIDATION_NONE -> { }
            else -> {
                // The input type is matched on its class and variation, so flags are ignored;
                // any other type creates no validator and validation stays off.
                val logic: OnSiteValidationLogic? = when (inputType?.and(InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) {
                    InputType.TYPE_CLASS_NUMBER -> OnSiteTextValidations.IsNumber()
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> OnSiteTextValidations.Email()
                    else -> null
                }

                // If no logic matched or there is no edit text, validator stays null.
                logic?.let { validatorLogic ->
                    dactylTextInputLayout.editText?.let {
                        validator = OnSiteValidator(
                            it,
                            validationMode == VALIDATION_AUTOMATIC,
                            validatorLogic
                        ).apply {
                            // Only automatic mode subscribes to inputState. On-demand mode gets
                            // its results through performManualValidation instead.
                            if (validationMode == VALIDATION_AUTOMATIC) {
                                inputState.observe(lifecycleOwner, object: Observer<ValidationStatus> {
                                    override fun onChanged(t: ValidationStatus) {
                                        handleValidationState(t)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    // Example: status invalid, value "" and showErrorOnEmpty false gives isValid true, so the
    // error is hidden. The same status with the value "abc" shows errorMessage. The result is
    // posted to validationState in every case.
    private fun handleValidationState(it: ValidationStatus) {
        showError(
            it.status is Status.Valid || (!showErrorOnEmpty && it.value.isNullOrEmpty()),
            errorMessage
        )
        validationState.postValue(it)
    }

    // Does nothing unless the mode is on-demand and a validator exists. It then validates the
    // current text once and updates the UI and validationState.
    fun performManualValidation() {
        if (validationMode == VALIDATION_ON_DEMAND) {
            getValidationState()?.let {
                handleValidationState(it)
            }
        }
    }

    // Runs the validator on the current text straight away without changing the UI or
    // validationState. It returns null when there is no validator or no edit text.
    fun getValidationState(): ValidationStatus? {
        dactylTextInputLayout.editText?.text?.toString()?.let {
            validator?.validate(it)?.let { status ->
                return ValidationStatus(
                    status = status,
                    value = it
                )
            }
        }
        return null
    }

    // Resolves the resource to a string and passes it to the String overload. A null ID means no
    // message.
    fun showError(isValid: Boolean, @StringRes errorResId: Int? = null) {
        showError(isValid, errorResId?.let {
            context.getString(it)
        })
    }

    // When invalid and errorMessage is null, the error line keeps whatever text and visibility it
    // had before, and only the colors and the helper line change.
    fun showError(isValid: Boolean, errorMessage: String? = null) {
        isInputValid = isValid
        // The helper line is hidden while the input is invalid, so it never shows at the same time
        // as a new error.
        dactylTextInputBottomHelper.setVisible(isInputValid && !helpText.isNullOrEmpty())
        handleInputColorState()
        if (!isInputValid) {
            // The error label color is set directly because handleLabelTextColorState would pick
            // the focused color for a focused input, and in that handler the focused case requires
            // the input to be valid.
            dactylTextInputLabel.setTextColor(ContextCompat.getColor(context, R.color.textColorInputErrorLabel))
            if (errorMessage != null) {
                dactylTextInputError.visibility = View.VISIBLE
                dactylTextInputError.text = errorMessage
            }
        } else {
            handleLabelTextColorState()
            dactylTextInputError.text = ""
            dactylTextInputError.visibility = View.GONE
        }
        invalidate()
    }

    // Posting to the edit text runs the focus request, the cursor move to the end, and the
    // keyboard request after the work already queued for that view.
    fun showKeyboard() {
        dactylTextInputLayout.editText?.post(object: Runnable {
            override fun run() {
                dactylTextInputLayout.editText?.requestFocus()
                dactylTextInputLayout.editText?.setSelectionEnd()
                val keyboard: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(dactylTextInputLayout.editText, InputMethodManager.SHOW_IMPLICIT)
            }
        })
    }

    // Watchers attached here see every edit, including setText calls and the text that validators
    // read.
    fun addTextChangedListener(textWatcher: TextWatcher) {
        dactylTextInputLayout.editText?.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        dactylTextInputLayout.editText?.removeTextChangedListener(textWatcher)
    }

    // Each call adds another watcher, and none of them is removed here. A null Editable is passed
    // on as an empty string.
    fun doAfterTextChange(action: (text: String) -> Unit) {
        dactylTextInputLayout.editText?.let {
            it.afterTextChange(action)
        }
    }

    fun getText(): String {
        return dactylTextInputLayout.editText?.text.toString()
    }

    fun setText(text: String) {
        dactylTextInputLayout.editText?.setText(text)
    }

    fun setEndIconOnClickListener(action: () -> Unit) {
        dactylTextInputLayout.setEndIconOnClickListener(object: OnClickListener {
            override fun onClick(view: View?) {
                action.invoke()
            }
        })
    }

    // Returning true marks the long press as handled.
    fun setEndIconOnLongClickListener(action: () -> Unit) {
        dactylTextInputLayout.setEndIconOnLongClickListener(object: OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                action.invoke()
                return true
            }
        })
    }

    // This registers an end-icon mode change listener. Each call adds another listener, and none
    // is removed here.
    fun addOnEndIconChangedListener(action: (mode: Int?) -> Unit) {
        dactylTextInputLayout.addOnEndIconChangedListener(object: TextInputLayout.OnEndIconChangedListener {
            override fun onEndIconChanged(textInputLayout: TextInputLayout, endIconMode: Int) {
                action.invoke(endIconMode)
            }
        })
    }

    fun setStartIconOnClickListener(action: () -> Unit) {
        dactylTextInputLayout.setStartIconOnClickListener(object: OnClickListener {
            override fun onClick(view: View?) {
                action.invoke()
            }
        })
    }

    // Returning true marks the long press as handled, like the end icon version.
    fun setStartIconOnLongClickListener(action: () -> Unit) {
        dactylTextInputLayout.setStartIconOnLongClickListener(object: OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                action.invoke()
                return true
            }
        })
    }

    // The flag is stored before both color handlers run, because each of them reads it.
    fun setDisabledState(disabled: Boolean) {
        isInputDisabled = disabled
        dactylTextInputLayout.isEnabled = !isInputDisabled
        handleInputColorState()
        handleLabelTextColorState()
    }

    fun getInputField(): EditText? {
        return dactylTextInputLayout.editText
    }

    // Priority order is disabled, then focused and valid, then invalid, then empty, then filled.
    // Example: a focused invalid input gets the error color, because the focused branch also
    // requires validity.
    private fun handleLabelTextColorState() {
        val isEmpty = dactylTextInputLayout.editText?.text.isNullOrEmpty()
        dactylTextInputLabel.setTextColor(
            if (isInputDisabled) {
                ContextCompat.getColor(context, R.color.textColorInputDisabledLabel)
            } else if (isInputFocused && isInputValid) {
                ContextCompat.getColor(context, R.color.textColorInputFocusedLabel)
            } else if (!isInputValid) {
                ContextCompat.getColor(context, R.color.textColorInputErrorLabel)
            } else if (isEmpty) {
                ContextCompat.getColor(context, R.color.textColorInputInactiveLabel)
            } else {
                ContextCompat.getColor(context, R.color.textColorInputActivatedLabel)
            }
        )
    }

    // Uses the same priority order as the label colors. Inside apply, startIconDrawable and
    // endIconDrawable refer to the layout's Drawable properties and not to this class's Int
    // resource fields. The background drawable is replaced on every call.
    private fun handleInputColorState() {
        val isEmpty = dactylTextInputLayout.editText?.text.isNullOrEmpty()
        if (isInputDisabled) {
            dactylTextInputLayout.apply {
                startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputDisabled))
                endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputDisabled))
                background = ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_disabled)
            }
        } else if (isInputFocused && isInputValid) {
            dactylTextInputLayout.apply {
                startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputIFocused))
                endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputIFocused))
                background = ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_focused)
            }
        } else if (!isInputValid) {
            dactylTextInputLayout.apply {
                startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputError))
                endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputError))
                background = ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_error)
            }
        } else if (isEmpty) {
            dactylTextInputLayout.apply {
                startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputInactive))
                endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputInactive))
                background = ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_inactive)
            }
        } else {
            dactylTextInputLayout.apply {
                startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputActivated))
                endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.iconColorInputActivated))
                background = ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_activated)
            }
        }
    }

    // Only afterTextChanged forwards anything, and it always passes a non-null string. The other
    // two callbacks do nothing.
    private fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                afterTextChanged.invoke(text?.toString() ?: "")
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })
    }
}
