package com.evlera.android.vinari.bilovice.ui.base.authenticated

import androidx.lifecycle.Observer

import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.ui.base.BaseActivity

/**
 * Base activity that includes behaviour from BaseActivity and adds behaviour that checks for authorisation messages
 */
abstract class AuthenticatedActivity<T: AuthenticatedViewModel> : BaseActivity<T>() {

    /**
     * Method that is called when the user has never been logged in, or when an [ErrorIdentification.Authentication]
     * error is handled.
     *
     * This method should be overriden in the derived class to set up the appropriate behaviour for your app.
     */
    protected abstract fun onUserUnauthorized()

    /**
     * Method that is called when the logged user resource reports an [ErrorIdentification.Timeout] error.
     *
     * Similar to [onUserUnauthorized] this method should be overriden in the derived class to set up the appropriate
     * behaviour for your app.
     */
    protected abstract fun onAuthorizationTimedOut()

    /**
     * Method that is called to set up any behaviour for a logged in user. It's called inside of the observer of [AuthenticatedViewModel.loggedUser]
     * during the binding of the ViewModel.
     *
     * You're welcome to do the behavior setup in here.
     */
    protected abstract fun setupAgentState(user: User)

    /**
     * Binding branches once on whether any user has ever logged in; a device with no such record
     * goes straight to onUserUnauthorized and never observes loggedUser.
     */
    override fun bindViewModel() {
        if(viewModel.hasUserEverBeenLogged()) {
            viewModel.loggedUser.observe(this, Observer { user ->
                if(user == null) return@Observer

                // An error status takes precedence over data, so setupAgentState is only reached
                // for non-error resources. Timeout gets its own callback; every other error goes
                // through handleBaseError, which may end in onUserUnauthorized for Authentication.
                if(user.status is ErrorStatus) {
                    when(user.errorIdentification) {
                        is ErrorIdentification.Timeout -> onAuthorizationTimedOut()
                        else -> handleBaseError(user.errorIdentification)
                    }
                } else {
                    // Runs on every emission of a non-error resource that carries a user, so setup
                    // here must tolerate being repeated for the same user.
                    user.data?.let { setupAgentState(it) }
                }
            })
        } else {
            onUserUnauthorized()
        }
    }

    /**
     * Method that extends the base capabilities of error handling by other issues that could occur in the [AuthenticatedActivity].
     *
     * Method handles the [ErrorIdentification.Authentication] error by calling [onUserUnauthorized].
     *
     * @param error Serves as an identification of the error that occurred in the underlying business logic exchange
     *
     * @return Bool that states whether or not the error was handled, either by the base implementation or here. If the error
     * could not be handled returns false, otherwise true
     */
    override fun handleBaseError(error: ErrorIdentification): Boolean {
        // The base handler gets the first chance; Authentication is only handled here when the
        // base implementation returns false for it.
        if(!super.handleBaseError(error)) {
            when(error) {
                is ErrorIdentification.Authentication -> onUserUnauthorized()
                else -> return false
            }
        }

        // Reached when either the base handled the error or it was Authentication; any other
        // unhandled error returned false above.
        return true
    }
}
