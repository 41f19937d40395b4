/*
 * Exposes the repository's logged-in user stream and a login-history check to authenticated
 * screens, both taken from the UserRepository given at construction.
 */
package com.evlera.android.vinari.bilovice.ui.base.authenticated

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.repository.UserRepository
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel

abstract class AuthenticatedViewModel(userRepository: UserRepository) : BaseViewModel() {

    val loggedUser: LiveData<Resource<User>> = userRepository.loggedUser
    /**
     * Kept as a lambda so each call asks the repository afresh rather than reading a value stored
     * at construction.
     */
    private val userEverLoggedCheck: () -> Boolean = { userRepository.hasUserEverBeenLogged() }

    fun hasUserEverBeenLogged() = userEverLoggedCheck()
}
