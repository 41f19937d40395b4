/*
 * Checks that an OnSiteValidator combining the NotEmpty and Email validations refuses blank and
 * malformed text and accepts a well-formed address, reading the text from a real EditText under
 * Robolectric.
 */
package com.evlera.android.dactylkit.logic.utils.on_site_validations

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator.Companion.Status
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnSiteValidatorTest {

    /**
     * Builds a new EditText and validator on every call, so no text or validation state carries
     * over between the cases.
     */
    private fun validate(text: String): Status {
        val input = EditText(RuntimeEnvironment.getApplication())
        input.setText(text)
        val validator = OnSiteValidator(input, false, OnSiteTextValidations.NotEmpty(), OnSiteTextValidations.Email())
        return validator.performInputValidation().status
    }

    @Test
    fun refusesEmptyAndMalformedEmailAndAcceptsGoodOne() {
        assertTrue(validate("") is Status.Invalid)
        // Spaces alone are refused too, not only the empty string.
        assertTrue(validate("   ") is Status.Invalid)
        assertTrue(validate("winery@") is Status.Invalid)
        assertTrue(validate("vinar@bilovice.cz") is Status.Valid)
    }
}
