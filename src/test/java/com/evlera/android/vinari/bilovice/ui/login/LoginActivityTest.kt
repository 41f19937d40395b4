/*
 * Robolectric test of the login screen: it starts LoginActivity, reads the labels and error texts
 * of the e-mail and password inputs, and checks that a click on the continue button only shows
 * errors while the input is invalid and reaches the login once both inputs are valid.
 */
package com.evlera.android.vinari.bilovice.ui.login

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evlera.android.dactylkit.ui.inputs.DactylTextInput
import com.evlera.android.vinari.bilovice.AppHarness.shownTexts
import com.evlera.android.vinari.bilovice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun showsErrorsAndSendsNothingUntilEmailAndPasswordAreValid() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = login.requireViewById<DactylTextInput>(R.id.email)
        val password = login.requireViewById<DactylTextInput>(R.id.password)
        val button = login.requireViewById<View>(R.id.continueButton)
        // Runs the pending main-looper work first, then returns the error text of each input whose
        // error view is shown, e-mail before password; an input with no shown error adds nothing.
        fun errors(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            return listOf(email, password).mapNotNull { input ->
                input.requireViewById<TextView>(R.id.dactylTextInputError).takeIf { it.isShown }?.text?.toString()
            }
        }
        assertEquals(listOf("E-mail", "Heslo"), shownTexts(email) + shownTexts(password))

        email.setText("vinar@")
        // A login sent here would end in UserRepositoryImpl.login, which is still TODO and throws.
        button.performClick()
        // An address with nothing after the at sign and an empty password each give their own
        // error.
        assertEquals(listOf("Zadejte platný e-mail.", "Zadejte heslo."), errors())

        email.setText("vinar@bilovice.cz")
        password.setText("tajne")
        assertEquals(emptyList<String>(), errors())
        // Only now does the click reach the view model's login (and the repository's TODO).
        assertThrows(NotImplementedError::class.java) { button.performClick() }
    }
}
