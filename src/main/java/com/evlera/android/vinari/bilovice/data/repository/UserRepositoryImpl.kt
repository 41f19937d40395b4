/*
 * Builds the user repository on top of AuthenticatedRepository by handing the REST API, Room
 * database, preferences store and Retrofit instance straight to that base class through a
 * Dagger-injected constructor. The class itself keeps only the DeviceTracker as a public property.
 */
package com.evlera.android.vinari.bilovice.data.repository

import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker
import com.evlera.android.vinari.bilovice.data.utils.Resource

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * Only deviceTracker is kept as a property here. The other four constructor parameters are
 * forwarded to the base class and not stored again.
 */
class UserRepositoryImpl @Inject constructor(
    api: RestApi,
    db: DactylDatabase,
    basicPersistence: PersistenceInterface,
    retrofit: Retrofit,
    val deviceTracker: DeviceTracker
) : AuthenticatedRepository(db, api, basicPersistence, retrofit), UserRepository {

    override fun login(email: String, password: String): Flowable<Resource<User>> {
        // probably obsolete
        TODO("possibly remove")
    }

    override fun logout(): Completable {
        // probably obsolete
        TODO("possibly remove")
    }

}
