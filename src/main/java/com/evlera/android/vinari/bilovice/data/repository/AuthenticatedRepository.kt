/*
 * Base for repositories that need a signed-in user, tying login state to the persisted access
 * token and the local user table. Login stores the token first and then saves the user. Logout
 * clears the token, resets the user-related sync timestamps and deletes all users.
 * handleUnauthorized wraps a request so that an unauthorized response logs the user out.
 */
package com.evlera.android.vinari.bilovice.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.evlera.android.vinari.bilovice.data.base.BaseRepository
import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.data.utils.ErrorIdentification
import com.evlera.android.vinari.bilovice.data.utils.Resource

import io.reactivex.Single

import retrofit2.Retrofit

abstract class AuthenticatedRepository(db : DactylDatabase, api : RestApi, basicPersistence :PersistenceInterface, rxRetrofit: Retrofit)
    :BaseRepository (db, api, basicPersistence, rxRetrofit)
{
    /**
     * The mapping is built once, on first access, and then re-emits whenever the user table
     * changes.
     */
    val loggedUser: LiveData<Resource<User>> by lazy { Transformations.map(db.userDao().listAll()) { parseToResource(it) } }

    protected val accessToken :String? get() = basicPersistence.accessToken

    /**
     * Only the first stored user counts, and an empty list becomes a UserNotFoundOnDevice error
     * with null data.
     */
    internal fun parseToResource (users :List<User>) :Resource<User> = users.firstOrNull()?.let { Resource.success(it) }
        ?: Resource.error(ErrorIdentification.UserNotFoundOnDevice(), null)

    fun getLoggedUser(): Single<Resource<User>> = db.userDao().getAll().map { parseToResource(it) }

    protected fun performUserLogin(user :User){
        basicPersistence.accessToken = user.accessToken
        db.userDao().let {
            it.saveUser(user)
        }
    }

    protected fun performUserLogout(){
        basicPersistence.accessToken = null
        basicPersistence.initUserRelatedSyncTimestamps()
        db.userDao().deleteAll()
    }

    /**
     * Subclasses can override this to react differently, but by default it logs out.
     */
    protected open fun unauthorizedActionOccurred(){
        performUserLogout()
    }

    protected fun <T> handleUnauthorized(source: Single<Resource<T>>): Single<Resource<T>> {
        return source.performUnauthorizedAction {
            unauthorizedActionOccurred()
        }
    }

    /**
     * This is false when the token is null or empty, which is the case after logout.
     */
    fun hasUserEverBeenLogged() = !accessToken.isNullOrEmpty()
}
