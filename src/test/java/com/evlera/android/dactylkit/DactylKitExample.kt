/*
 * Runs under Robolectric with native graphics on a fixed 360x740 dp screen. It builds the widgets
 * in code, stacks them in a vertical LinearLayout, then types a malformed e-mail and a valid one,
 * clicking the bottom button after each. The click handler copies the fields into LiveData and
 * validates them together, opening an error dialog or a snackbar. The screenshot is drawn from the
 * window's decor view into a PNG under target.
 */
package com.evlera.android.dactylkit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.evlera.android.dactylkit.logic.utils.validations.LiveDataCompositeValidation
import com.evlera.android.dactylkit.logic.utils.validations.TextValidations
import com.evlera.android.dactylkit.ui.bottom_controls.DactylBottomControlButtonFull
import com.evlera.android.dactylkit.ui.dialogs.DactylDialog
import com.evlera.android.dactylkit.ui.inputs.DactylMultipleItem
import com.evlera.android.dactylkit.ui.inputs.DactylMultipleTextInput
import com.evlera.android.dactylkit.ui.inputs.DactylTextInput
import com.evlera.android.dactylkit.ui.progress.ProgressLayout
import com.evlera.android.dactylkit.ui.select.DactylTextSelect
import com.evlera.android.dactylkit.ui.snackbars.DactylSnackbar
import com.evlera.android.vinari.bilovice.AppHarness.shownTexts
import com.google.android.material.snackbar.Snackbar
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * dactylkit's widgets on one screen (README: `mvn -B test -Dtest=DactylKitExample`): a form checked with
 * LiveDataCompositeValidation on the bottom button's click; prints the texts shown after each step and
 * saves a screenshot. An example, not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h740dp")
class DactylKitExample {
    @Test
    fun show() {
        // The theme is set before setup runs onCreate, so widgets created afterwards resolve the
        // AppTheme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Builds an AttributeSet from pairs of attribute id and value, as layout XML would supply
        // them. Values may be resource references such as @string/login_email.
        fun attrs(vararg values: Pair<Int, String>) =
            Robolectric.buildAttributeSet().apply { values.forEach { addAttribute(it.first, it.second) } }.build()
        // Idling the main looper first runs pending main-thread work, so the printed texts reflect
        // the settled screen.
        fun step(name: String, view: View) { shadowOf(Looper.getMainLooper()).idle(); println("$name: ${shownTexts(view)}") }

        val email = DactylTextInput(activity, attrs(android.R.attr.label to "@string/login_email", R.attr.inputType to "email",
            R.attr.validationMode to "automatic", R.attr.errorMessage to "@string/login_invalid_email"))
        val select = DactylTextSelect(activity, attrs(android.R.attr.label to "@string/login_title", R.attr.selectedText to "@string/login_continue"))
        val names = DactylMultipleTextInput(activity)
        val button = DactylBottomControlButtonFull(activity, attrs(R.attr.buttonText to "Odeslat", R.attr.description to "Vyplňte e-mail a jméno."))
        val progress = ProgressLayout(activity, attrs(R.attr.text to "Načítám", R.attr.backgroundOverlayColor to "#20000000"))
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        listOf(email, select, names, button, progress).forEach { screen.addView(it) }
        activity.setContentView(screen)
        // addViews returns the created inputs in item order. nameInputs[0] is the field read as
        // the name when the button is clicked.
        val nameInputs = names.addViews(listOf(DactylMultipleItem(0.5f, "Jan", labelText = "Jméno"), DactylMultipleItem(0.5f, "Novák", labelText = "Příjmení")))

        val emailData = MutableLiveData<String>()
        val nameData = MutableLiveData<String>()
        // OPERATOR_AND requires both checks to pass. The LiveData are filled only inside the click
        // handler, so the form sees the field values as they were at the click, not as they were
        // typed.
        val form = LiveDataCompositeValidation(arrayOf(TextValidations.Email(emailData), TextValidations.NotEmpty(nameData)),
            LiveDataCompositeValidation.OPERATOR_AND)
        var dialog: MaterialDialog? = null
        var snackbar: Snackbar? = null
        button.setOnButtonClickListener {
            emailData.value = email.getText()
            nameData.value = nameInputs[0].getText()
            form.validate()
            // make returns a nullable Snackbar, so show runs only when one was built.
            if (form.isValid()) snackbar = DactylSnackbar.make(activity, "Formulář je úplný.", null)?.apply { show() }
            else dialog = DactylDialog.createErrorDialog(activity, message = "Formulář není úplný: zkontrolujte e-mail.") {}
        }
        // The click goes to the inner view with id bottomControllButton, which runs the listener
        // set through setOnButtonClickListener.
        val click = { button.requireViewById<View>(R.id.bottomControllButton).performClick() }
        step("Screen", screen)

        email.setText("vinar@")
        step("Malformed e-mail", email)
        click()
        // With the malformed address the Email check fails, so the handler assigned dialog. It is
        // dismissed before the next step so it does not cover the screen.
        step("Dialog for the incomplete form", dialog!!.view)
        dialog!!.dismiss()

        email.setText("vinar@bilovice.cz")
        step("Good e-mail", email)
        click()
        step("Snackbar for the complete form", snackbar!!.view)

        val root = activity.window.decorView
        // The idle steps have laid out the decor view, so its width and height are non-zero here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/dactylkit-example.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            .let { println("Screenshot: ${it.absolutePath}") }
    }
}
