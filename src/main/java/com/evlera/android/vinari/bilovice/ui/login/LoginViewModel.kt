/*
 * Holds the login screen's state. userState starts as notStarted and is reset to it on request,
 * and each login call posts every Resource the repository emits into it. globalUserState is the
 * repository's logged-user LiveData, passed through.
 */
package com.evlera.android.vinari.bilovice.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.repository.UserRepository
import com.evlera.android.vinari.bilovice.data.utils.Resource
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel
import javax.inject.Inject

class LoginViewModel @Inject constructor(
        val userRepository: UserRepository
) : BaseViewModel() {
    val globalUserState: LiveData<Resource<User>> = userRepository.loggedUser
    val userState: MutableLiveData<Resource<User>> = MutableLiveData()

    init {
        userState.postValue(Resource.notStarted())
    }


    fun invalidateLoginTriggerFlag() {
        userState.postValue(Resource.notStarted())
    }


    fun login(email: String, password: String) {
        // postValue accepts emissions from any thread. Each call adds its own subscription to
        // compositeDisposable, so repeated calls all post to the same userState.
        compositeDisposable.add(userRepository.login(email, password).subscribe {
            userState.postValue(it)
        })
    }
}
