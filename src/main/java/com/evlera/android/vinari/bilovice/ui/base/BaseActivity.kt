/*
 * Gives screens shared plumbing: a view model from the injected factory, optional toolbar setup,
 * at most one progress dialog, error dialogs, and a hook for connection errors.
 */
package com.evlera.android.vinari.bilovice.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.evlera.android.dactylkit.ui.dialogs.DactylDialog
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Injected through dagger.android; onCreate sets the layout, gets the view model, then calls
 * initView and bindViewModel.
 */
abstract class BaseActivity<T : BaseViewModel> : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T

    abstract val layoutId: Int?

    abstract val vmClassToken: Class<T>

    val TIMBER_TAG = "${javaClass.simpleName}: %s"

    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId?.let { setContentView(it) }
        // viewModelFactory must be injected by now. DaggerAppCompatActivity injects during its own
        // onCreate, which is why super.onCreate runs first. ViewModelProvider returns the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(vmClassToken)
        initView()
        bindViewModel()
    }

    abstract fun initView()

    abstract fun bindViewModel()

    /**
     * Returns true when the error was handled here.
     */
    open fun handleBaseError(error: ErrorIdentification): Boolean =
        when (error) {
            is ErrorIdentification.Connection -> {
                // Connection errors are consumed here. onNoConnection does nothing by default, so
                // a subclass overrides it to react. Any other error returns false and is left to
                // the caller.
                onNoConnection()
                true
            }
            else -> false
        }

    open fun onNoConnection() {}

    /**
     * Uses the layout's toolbar (id toolbar) as the action bar.
     */
    fun setupToolbar(showBackArrow: Boolean = true) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackArrow)
    }

    fun showProgressBar(show: Boolean) {
        if (show) {
            // Repeated show(true) calls reuse the existing dialog. show(false) dismisses it and
            // clears the reference, so the next show(true) creates a new one.
            if (progressDialog == null) progressDialog = DactylDialog.createProgressDialog(this)
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun showErrorDialog(title: String = getString(R.string.global_error), message: String, onOk: () -> Unit) {
        DactylDialog.createErrorDialog(this, title, message, onOk)
    }
}
