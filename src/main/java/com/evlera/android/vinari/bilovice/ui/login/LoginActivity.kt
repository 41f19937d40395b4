/*
 * Runs the login screen: validators check the email and password fields, and the continue button
 * sends credentials to LoginViewModel only when both are valid. Two streams come back: userState
 * covers this screen's own request and drives the progress bar and error handling. globalUserState
 * reflects the repository's logged user and, on success, replaces this activity with MainActivity.
 */
package com.evlera.android.vinari.bilovice.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteTextValidations
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator
import com.evlera.android.dactylkit.logic.utils.on_site_validations.OnSiteValidator.Companion.Status
import com.evlera.android.dactylkit.ui.inputs.DactylTextInput
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.data.utils.LoadingStatus
import com.evlera.android.vinari.bilovice.data.utils.SuccessStatus
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity
import com.evlera.android.vinari.bilovice.ui.main.MainActivity

class LoginActivity : BaseActivity<LoginViewModel>() {
    override val layoutId: Int? = R.layout.activity_login
    override val vmClassToken: Class<LoginViewModel> = LoginViewModel::class.java
    /**
     * Null when the input has no inner field; then the safe calls skip validation and the click
     * handler always returns early.
     */
    private val passwordValidator by lazy { findViewById<DactylTextInput>(R.id.password).getInputField()?.let { OnSiteValidator(it, false, OnSiteTextValidations.NotEmpty()) } }
    private val emailValidator by lazy { findViewById<DactylTextInput>(R.id.email).getInputField()?.let { OnSiteValidator(it, false, OnSiteTextValidations.Email()) } }

    override fun initView() {
        setupToolbar(showBackArrow = false)

        /**
         * When the email or password is not OK, show invalid feedback
         */
        passwordValidator?.inputState?.observe(this) {
            findViewById<DactylTextInput>(R.id.password).showError(it.status !is Status.Invalid, R.string.login_invalid_password)
        }

        emailValidator?.inputState?.observe(this) {
            findViewById<DactylTextInput>(R.id.email).showError(it.status !is Status.Invalid, R.string.login_invalid_email)
        }
    }

    override fun onPause() {
        super.onPause()
        // Resetting to notStarted means an observer that attaches later, such as after recreation,
        // does not replay an earlier loading or error state.
        viewModel.invalidateLoginTriggerFlag()
    }

    override fun bindViewModel() {
        findViewById<Button>(R.id.continueButton).setOnClickListener {
            // Both validations run before the check, so neither is skipped by short-circuiting in
            // the condition below.
            val password = passwordValidator?.performInputValidation()
            val email = emailValidator?.performInputValidation()

            /**
             * Don't proceed if login params are not OK
             */
            if (password?.status !is Status.Valid || email?.status !is Status.Valid) return@setOnClickListener

            // Past the check, both results are smart-cast to non-null; orEmpty still covers a null
            // value inside a valid result.
            viewModel.login(
                    email = email.value.orEmpty(),
                    password = password.value.orEmpty()
            )
        }

        /**
         * Auto dismiss login activity upon state change
         */
        viewModel.globalUserState.observe(this) {
            if (it.status is SuccessStatus) {
                startActivity(MainActivity.getStartIntent(this))
                finish()
            }
        }

        /**
         *  Backing flag for activity login initiated requests
         */
        viewModel.userState.observe(this) {
            showProgressBar(it.status is LoadingStatus)
            if (it.status is ErrorStatus) handleBaseError(it.errorIdentification)
        }
    }


    companion object {
        fun getStartIntent(context: Context, extras: Bundle? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // Extras are copied into the intent only when given; with null, the intent carries
            // none.
            extras?.run(intent::putExtras)
            return intent
        }
    }
}
