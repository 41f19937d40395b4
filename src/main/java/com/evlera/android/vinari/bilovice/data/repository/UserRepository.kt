package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.utils.Resource

import io.reactivex.Completable
import io.reactivex.Flowable

interface UserRepository {
    /** whether an user has ever been logged in */
    fun hasUserEverBeenLogged(): Boolean

    /** The login procedure logs the active user into the app. */
    fun login(email: String, password: String): Flowable<Resource<User>>

    /** fetches a [Resource] with the logged user, if there is one */
    val loggedUser: LiveData<Resource<User>>

    /** logs the active user out */
    fun logout(): Completable
}
