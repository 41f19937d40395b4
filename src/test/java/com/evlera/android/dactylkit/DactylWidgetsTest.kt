/*
 * Robolectric tests for the dactylkit widgets and validation helpers. Each test builds widgets in
 * code from an AttributeSet, puts them on a themed activity, and checks the texts returned by
 * shownTexts, visible error views and click results. idle() drains the main looper so that
 * attach-time setup, LiveData posts and dialog or snackbar display have all happened before
 * anything is asserted.
 */
package com.evlera.android.dactylkit

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.evlera.android.dactylkit.logic.utils.validations.DataValidations
import com.evlera.android.dactylkit.logic.utils.validations.LiveDataCompositeValidation
import com.evlera.android.dactylkit.logic.utils.validations.TextValidations
import com.evlera.android.dactylkit.ui.bottom_controls.DactylBottomControlButtonContinue
import com.evlera.android.dactylkit.ui.bottom_controls.DactylBottomControlButtonFull
import com.evlera.android.dactylkit.ui.bottom_controls.DactylBottomControlButtonFullTall
import com.evlera.android.dactylkit.ui.dialogs.DactylDialog
import com.evlera.android.dactylkit.ui.inputs.DactylMultipleItem
import com.evlera.android.dactylkit.ui.inputs.DactylMultipleTextInput
import com.evlera.android.dactylkit.ui.inputs.DactylTextInput
import com.evlera.android.dactylkit.ui.progress.ProgressLayout
import com.evlera.android.dactylkit.ui.select.DactylTextSelect
import com.evlera.android.dactylkit.ui.snackbars.DactylSnackbar
import com.evlera.android.dactylkit.ui.utils.GridItemDecoration
import com.evlera.android.vinari.bilovice.AppHarness.shownTexts
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DactylWidgetsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own lazily built
     * activity. The theme must be applied before setup inflates any themed views.
     */
    private val activity: AppCompatActivity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun attrs(vararg values: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { values.forEach { addAttribute(it.first, it.second) } }.build()

    /** Puts [views] on screen, so each runs onLayoutInflated on attach. */
    private fun <T : View> show(vararg views: T): T {
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; views.forEach { addView(it) } })
        idle()
        return views[0]
    }

    private fun DactylTextInput.type(text: String) { setText(text); idle() }

    /**
     * Returns the error text only while the error view is visible, so a hidden view with stale
     * text reads as null.
     */
    private fun View.error(id: Int) = requireViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun textInputShowsLabelHintHelpAndValidatesEmailAsTyped() {
        // imeOptions 6 is checked below against EditorInfo.IME_ACTION_DONE. showErrorOnEmpty is
        // what makes an empty field report the error.
        val input = show(DactylTextInput(activity, attrs(
            android.R.attr.label to "@string/login_email", R.attr.hintText to "@string/login_title",
            R.attr.hintEnabled to "true", R.attr.helpText to "@string/login_continue",
            R.attr.inputType to "email", R.attr.validationMode to "automatic",
            R.attr.errorMessage to "@string/login_invalid_email", R.attr.showErrorOnEmpty to "true", R.attr.imeOptions to "6")))
        assertEquals("Přihlášení", input.requireViewById<TextInputLayout>(R.id.dactylTextInputLayout).hint)
        assertEquals(EditorInfo.IME_ACTION_DONE, input.getInputField()!!.imeOptions)
        // While the field is still empty, only the label and the error message are shown, not the
        // help text.
        assertEquals(listOf("E-mail", "Zadejte platný e-mail."), shownTexts(input))

        // Automatic mode checks on each change. The malformed address shows the error, a valid one
        // swaps it for the help text, and clearing the field brings the error back.
        input.type("vinar@")
        assertEquals("Zadejte platný e-mail.", input.error(R.id.dactylTextInputError))
        input.type("vinar@bilovice.cz")
        assertEquals(listOf("E-mail", "vinar@bilovice.cz", "Pokračovat"), shownTexts(input))
        input.type("")
        assertEquals("Zadejte platný e-mail.", input.error(R.id.dactylTextInputError))
    }

    @Test
    fun onDemandInputChecksOnlyWhenAskedAndPublishesTheResult() {
        // In onDemand mode typing alone checks nothing. Only performManualValidation checks the
        // field, and this test expects 12a to fail while 12 passes.
        val input = show(DactylTextInput(activity, attrs(R.attr.inputType to "number",
            R.attr.validationMode to "onDemand", R.attr.errorMessage to "@string/login_invalid_password")))
        val published = mutableListOf<String?>()
        // Records each value that validationState publishes. The last entry must be the validated
        // text even when validation failed.
        input.validationState.observe(activity) { published += it.value }
        input.type("12a")
        assertNull(input.error(R.id.dactylTextInputError))
        input.performManualValidation()
        idle()
        assertEquals("Zadejte heslo.", input.error(R.id.dactylTextInputError))
        assertEquals("12a", published.last())
        input.type("12")
        input.performManualValidation()
        assertNull(input.error(R.id.dactylTextInputError))
    }

    @Test
    fun textSelectShowsSelectionTakesClicksAndShowsError() {
        val select = show(DactylTextSelect(activity, attrs(android.R.attr.label to "@string/login_email",
            R.attr.selectedText to "@string/login_title", R.attr.helpText to "@string/login_continue")))
        var clicks = 0
        select.setOnClickListener { clicks++ }
        assertEquals(listOf("E-mail", "Přihlášení", "Pokračovat"), shownTexts(select))
        // The click is sent to the inner dactylTextSelectView, so the widget's setOnClickListener
        // must reach that child.
        select.requireViewById<View>(R.id.dactylTextSelectView).performClick()
        assertEquals(1, clicks)

        // showError(false, res) marks the field invalid: the error replaces the help text while
        // the label and selection stay. showError(true, null) after setText restores the help text
        // next to the new selection.
        select.showError(false, R.string.login_invalid_email)
        assertEquals(listOf("E-mail", "Přihlášení", "Zadejte platný e-mail."), shownTexts(select))
        select.setText("vinar")
        select.showError(true, null as String?)
        assertEquals(listOf("E-mail", "vinar", "Pokračovat"), shownTexts(select))
    }

    @Test
    fun multipleTextInputBuildsOneRowOfInputsSharingOneError() {
        val row = show(DactylMultipleTextInput(activity))
        val inputs = row.addViews(listOf(DactylMultipleItem(0.5f, "Jan", labelText = "Jméno"),
            DactylMultipleItem(0.5f, labelText = "Příjmení")))
        idle()
        assertEquals(listOf("Jméno", "Jan", "Příjmení"), shownTexts(row))
        // The first input gets NEXT and the last gets DONE, so the keyboard moves along the row
        // and finishes at its end.
        assertEquals(listOf(EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE), inputs.map { it.getInputField()!!.imeOptions })

        // The row has one shared error view. Marking input 1 invalid shows its message there, and
        // marking it valid hides the message again.
        row.showError(1, false, R.string.login_invalid_password)
        assertEquals("Zadejte heslo.", row.error(R.id.dactylMultipleTextInputError))
        row.showError(1, true)
        assertEquals(listOf("Jméno", "Jan", "Příjmení"), shownTexts(row))
    }

    @Test
    fun bottomControlsShowTextAndDescriptionAndRunTheirAction() {
        val continueBar = DactylBottomControlButtonContinue(activity, attrs(R.attr.buttonText to "Další"))
        val full = DactylBottomControlButtonFull(activity, attrs(R.attr.buttonText to "Uložit", R.attr.description to "Souhlasím"))
        val tall = DactylBottomControlButtonFullTall(activity, attrs(R.attr.buttonText to "Odeslat"))
        show(continueBar, full, tall)
        assertEquals(listOf("Další", "Souhlasím", "Uložit", "Odeslat"), shownTexts(activity.requireViewById(android.R.id.content)))

        val clicked = mutableListOf<String>()
        continueBar.setOnButtonClickListener { clicked += "continue" }
        full.setOnButtonClickListener { clicked += "full" }
        tall.setOnButtonClickListener { clicked += "tall" }
        listOf(continueBar, full, tall).forEach { it.requireViewById<View>(R.id.bottomControllButton).performClick() }
        assertEquals(listOf("continue", "full", "tall"), clicked)
    }

    @Test
    fun progressLayoutShowsLabelOverTheOverlay() {
        val progress = show(ProgressLayout(activity, attrs(R.attr.text to "Načítám",
            R.attr.backgroundOverlayColor to "#80000000", R.attr.alpha to "0.5")))
        val overlay = progress.requireViewById<View>(R.id.backgroundHolder)
        assertEquals(listOf("Načítám"), shownTexts(progress))
        // 0x80000000 is a Long literal above Int.MAX_VALUE. toInt keeps the bit pattern so it can
        // be compared with the signed colour int.
        assertEquals(0x80000000.toInt(), (overlay.background as ColorDrawable).color)
        assertEquals(0.5f, overlay.alpha)

        progress.setText(null)
        // The alpha is clamped, so 1.5f leaves the overlay at 1f. setText(null) removes the label
        // from the shown texts.
        progress.setBackgroundAlpha(1.5f)
        assertEquals(emptyList<String>(), shownTexts(progress))
        assertEquals(1f, overlay.alpha)
    }

    @Test
    fun dialogsShowErrorWithOkAndAProgressIndicator() {
        var okClicks = 0
        // Pressing OK runs the listener once and dismisses the dialog.
        val error = DactylDialog.createErrorDialog(activity, messageResId = R.string.login_invalid_email) { okClicks++ }
        idle()
        assertTrue(shownTexts(error.view).containsAll(listOf("Chyba", "Zadejte platný e-mail.", "OK")))
        error.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        assertEquals(1, okClicks)
        assertFalse(error.isShowing)

        val progress = DactylDialog.createProgressDialog(activity)
        idle()
        assertTrue(progress.isShowing)
        assertTrue((progress.getCustomView() as ViewGroup).getChildAt(0).let { it is ProgressBar && it.isShown })
    }

    @Test
    fun snackbarShowsMessageAndRunsItsAction() {
        // Content is put on screen first so the snackbar has a view to attach to. make returns a
        // nullable Snackbar, which is asserted non-null here.
        show(View(activity))
        var undone = 0
        val snackbar = DactylSnackbar.make(activity, "Uloženo", null, actionText = "Zpět") { undone++ }!!
        snackbar.show()
        idle()
        assertEquals(listOf("Uloženo", "Zpět"), shownTexts(snackbar.view))
        snackbar.view.requireViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(1, undone)
    }

    @Test
    fun dividerDecorationSeparatesItemsButNotAfterTheLast() {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(activity).apply { layoutParams = RecyclerView.LayoutParams(-1, 40) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            addItemDecoration(GridItemDecoration.Divider.create(activity, GridItemDecoration.Orientation.Vertical(),
                R.color.colorSecondary, R.dimen.screen_padding))
        }
        show(list)
        val px = activity.resources.getDimension(R.dimen.screen_padding).toInt()
        // Each item is 40 px tall. Item 0 sits at 0, item 1 at 40 + px and item 2 at 80 + 2·px, so
        // px is added below each item except the last, whose bottom decoration height is 0.
        assertEquals(listOf(0, 40 + px, 80 + 2 * px), (0 until 3).map { list.getChildAt(it).top })
        assertEquals(0, list.layoutManager!!.getBottomDecorationHeight(list.getChildAt(2)))

        // Two columns: the line between them is drawn in the gap reserved left of the second one.
        val grid = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = list.adapter
            addItemDecoration(GridItemDecoration.Divider.create(activity, GridItemDecoration.Orientation.MultiColumn(),
                R.color.colorSecondary, R.dimen.screen_padding))
        }
        show(grid)
        val upright = mutableListOf<Float>()
        // This Canvas records only vertical lines, where start x equals stop x. Exactly one is
        // expected for the two-column grid.
        grid.draw(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { if (startX == stopX) upright += startX }
        })
        assertEquals(1, upright.size)
        // The line must lie strictly between the first column's right edge and the second column's
        // left edge. The message shows the x that was found when the check fails.
        assertTrue("${upright[0]}", upright[0] > grid.getChildAt(0).right && upright[0] < grid.getChildAt(1).left)
    }

    @Test
    fun liveDataValidationsFollowTheirFields() {
        // With autoValidate on, each field change re-runs the checks and writes the AND result
        // into result.
        val password = MutableLiveData("")
        val email = MutableLiveData("")
        val result = MutableLiveData<Boolean>()
        val form = LiveDataCompositeValidation(arrayOf(TextValidations.ContainsNumber(password, autoValidate = true),
            TextValidations.Email(email)), LiveDataCompositeValidation.OPERATOR_AND, result, autoValidate = true)

        password.value = "heslo1"
        // Trace: heslo1 contains a digit but the e-mail is still empty, so the result is false. A
        // valid e-mail turns it true, and the malformed one turns it false again.
        assertEquals(false, result.value)
        email.value = "vinar@bilovice.cz"
        assertEquals(true, result.value)
        email.value = "vinar@"
        assertEquals(false, result.value)

        // No operator is passed here. NotEmpty passes on the current e-mail, and the test expects
        // this composite to validate as true.
        val either = LiveDataCompositeValidation(arrayOf(TextValidations.NotEmpty(email), TextValidations.Length(10, 12, password)))
        assertTrue(DataValidations(either).validate())
        // form is now false because of the malformed e-mail, so combining it with the passing
        // either still makes DataValidations return false.
        assertFalse(DataValidations(form, either).validate())
    }
}
