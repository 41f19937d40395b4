/*
 * Binds an EditText to a set of OnSiteValidationLogic rules and publishes each result, together
 * with the text it came from, through inputState. On construction and after every text change, it
 * posts either the rules' combined verdict or NotChecked, depending on validateOnUpdate.
 * performInputValidation checks the current text on demand. Results go out through postValue, so
 * observers see them asynchronously on the main thread, and only the latest of several quick
 * posts.
 */
package com.evlera.android.dactylkit.logic.utils.on_site_validations

import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.evlera.android.dactylkit.logic.utils.afterTextChange

class OnSiteValidator(
    private val input: EditText,
    validateOnUpdate: Boolean,
    private vararg val validations: OnSiteValidationLogic
) {
    val inputState = MutableLiveData<ValidationStatus>()
    private var watcher: TextWatcher? = null

    /**
     * @param   validateOnUpdate true - validates value as soon as the input is updated
     *                           false - does not validate until performInputValidation is called
     */
    init {
        setValidationOnUpdate(validateOnUpdate)
        input.text?.toString().also { text ->
            inputState.postValue(ValidationStatus(
                if(validateOnUpdate) { validate(text) } else { Status.NotChecked() },
                text
            ))
        }
    }

    fun setValidationOnUpdate(validateOnUpdate: Boolean) {
        // Detaching the previous watcher keeps a single listener, so switching the mode does not
        // post two statuses per edit.
        watcher?.let { input.removeTextChangedListener(it) }
        watcher = input.afterTextChange { text ->
            inputState.postValue(ValidationStatus(
                if (validateOnUpdate) { validate(text) } else { Status.NotChecked() },
                text
            ))
        }
    }

    fun validate(input: String?): Status {
        // All rules must pass; the first failing rule ends the loop, and an empty rule list yields
        // Valid.
        validations.forEach { logic ->
            if (!logic.isValid(input)) {
                return Status.Invalid()
            }
        }
        return Status.Valid()
    }

    fun performInputValidation(): ValidationStatus {
        val text = input.text?.toString()
        val status = ValidationStatus(validate(text), text)
        // The caller gets the status at once, while inputState receives it only when the posted
        // value is dispatched.
        inputState.postValue(status)
        return status
    }

    companion object {
        data class ValidationStatus(
            val status: Status,
            val value: String?
        )

        sealed class Status(
            private val id: Int
        ) {
            class Valid : Status(0)
            class Invalid : Status(1)
            class NotChecked : Status(2)
        }

    }
}
