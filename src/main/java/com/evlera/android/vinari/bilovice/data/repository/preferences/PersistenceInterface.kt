package com.evlera.android.vinari.bilovice.data.repository.preferences

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.utils.SharedPreferenceLiveData

/**
 * Application-persistent data interface.
 */
interface PersistenceInterface {

    // region ==== Observables ====

    val observableAccessToken: LiveData<SharedPreferenceLiveData.State<String>>

    /**
     * Emits true until noteMapEducationSeen has been called.
     */
    val showMapEducation: LiveData<SharedPreferenceLiveData.State<Boolean>>

    // endregion

    // region === User cache ===

    /**
     * Current user auth token, if logged in, or `null`.
     */
    var accessToken: String?

    /**
     * Firebase token
     */
    var firebaseToken: String?

    /**
     * Last known language preference.
     */
    var lastKnownLanguage: String?

    // endregion

    /**
     * Last successful content synchronizations, or `0` for fresh install / logged out user.
     */
    var lastSyncNews: Long

    /**
     * Like lastSyncNews, 0 means never synced; setting 0 clears the stored value.
     */
    var lastSyncTastings: Long

    var lastSyncVintnerEvents: Long

    var lastSyncWineries: Long

    var lastSyncCategories: Long

    /**
     * Setting 0 clears this value.
     */
    var lastSyncAccommodation: Long

    /**
     * Sets the sync timestamps to 0 and then calls initUserRelatedSyncTimestamps.
     */
    fun initAllSyncTimestamps()

    /**
     * Initialize timestamps related to current user.
     */
    fun initUserRelatedSyncTimestamps()

    /**
     * Permanently stores that the map education was seen, so showMapEducation emits false from
     * then on.
     */
    fun noteMapEducationSeen()
}
