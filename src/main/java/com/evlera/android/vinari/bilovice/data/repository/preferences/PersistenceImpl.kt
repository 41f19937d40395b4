/*
 * Keeps the app's small persistent state in one SharedPreferences instance: auth and Firebase
 * tokens, the last known language, one last-sync timestamp per content kind, and whether the map
 * education should still be shown. Every string setter and every timestamp setter follows the same
 * rule: a null, empty or zero value removes the key, so the getter falls back to its default of
 * null or 0L. The two observable properties are built lazily on first access and read the same
 * keys that the setters and noteMapEducationSeen write. initAllSyncTimestamps zeroes every sync
 * timestamp through those setters and then calls the user-related reset hook.
 */
package com.evlera.android.vinari.bilovice.data.repository.preferences

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import com.evlera.android.vinari.bilovice.data.utils.SharedPreferenceLiveData
import com.evlera.android.vinari.bilovice.data.utils.booleanLiveData
import com.evlera.android.vinari.bilovice.data.utils.stringLiveData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [PersistenceInterface] backed by shared preferences.
 *
 * @property prefs Shared preferences to persist data to.
 */
@Singleton
class PersistenceImpl @Inject constructor(
        private val prefs: SharedPreferences
) : PersistenceInterface {

    /**
     * These strings are the stored keys, and the lazy observers and the properties share them.
     * Renaming one leaves data saved under the old key unread, so after an update that property
     * reads as null, 0L or its default.
     */
    companion object {
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_FIREBASE_TOKEN = "firebase_token"
        private const val KEY_LANG_KEY = "language"
        private const val KEY_LAST_SYNC_NEWS = "last.sync.news"
        private const val KEY_LAST_SYNC_TASTINGS = "last.sync.tastings"
        private const val KEY_LAST_SYNC_VINTNER_EVENTS = "last.sync.vintner.events"
        private const val KEY_LAST_SYNC_WINERIES = "last.sync.wineries"
        private const val KEY_LAST_SYNC_CATEGORIES = "last.sync.categories"
        private const val KEY_LAST_SYNC_ACCOMMODATION = "last.sync.accommodation"
        private const val KEY_SHOW_MAP_EDUCATION = "show.map.education"
    }

    // region ==== Observables ====

    override val observableAccessToken: LiveData<SharedPreferenceLiveData.State<String>> by lazy { stringLiveData(prefs, KEY_AUTH_TOKEN, "") }

    /**
     * The default is true, so the education counts as not yet seen until noteMapEducationSeen
     * stores false under the same key.
     */
    override val showMapEducation: LiveData<SharedPreferenceLiveData.State<Boolean>> by lazy { booleanLiveData(prefs, KEY_SHOW_MAP_EDUCATION, true) }

    // endregion

    // region ==== User cache ====

    override var accessToken: String?
        get() = getNullableStringFromSharedPreferences(KEY_AUTH_TOKEN, null)
        set(accessToken) {
            // Both null and "" remove the key rather than store a value. For example, accessToken
            // = "" followed by a read of accessToken gives null, not an empty string, so callers
            // only ever see a real token or null.
            if (accessToken.isNullOrEmpty()) {
                removePreference(KEY_AUTH_TOKEN)
            } else {
                putStringToSharedPreferences(KEY_AUTH_TOKEN, accessToken)
            }
        }

    /**
     * The same removal rule applies here. Clearing the Firebase token leaves no entry behind, and
     * a later read returns null.
     */
    override var firebaseToken: String?
        get() = getNullableStringFromSharedPreferences(KEY_FIREBASE_TOKEN, null)
        set(token) {
            if (token.isNullOrEmpty()) {
                removePreference(KEY_FIREBASE_TOKEN)
            } else {
                putStringToSharedPreferences(KEY_FIREBASE_TOKEN, token)
            }
        }

    override var lastKnownLanguage: String?
        get() = getNullableStringFromSharedPreferences(KEY_LANG_KEY, null)
        set(locale) {
            if (locale.isNullOrEmpty()) {
                removePreference(KEY_LANG_KEY)
            } else {
                putStringToSharedPreferences(KEY_LANG_KEY, locale)
            }
        }

    // endregion

    // region ==== Sync timetamps ====

    override var lastSyncNews: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_NEWS, 0L)
        set(value) {
            // Writing 0L deletes the entry instead of storing a zero. Because the getter's default
            // is also 0L, a cleared timestamp and one that was never set read the same, which is
            // the marker for no sync done yet.
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_NEWS)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_NEWS, value)
            }
        }

    override var lastSyncTastings: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_TASTINGS, 0L)
        set(value) {
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_TASTINGS)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_TASTINGS, value)
            }
        }

    override var lastSyncVintnerEvents: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_VINTNER_EVENTS, 0L)
        set(value) {
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_VINTNER_EVENTS)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_VINTNER_EVENTS, value)
            }
        }

    override var lastSyncWineries: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_WINERIES, 0L)
        set(value) {
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_WINERIES)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_WINERIES, value)
            }
        }

    override var lastSyncCategories: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_CATEGORIES, 0L)
        set(value) {
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_CATEGORIES)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_CATEGORIES, value)
            }
        }

    override var lastSyncAccommodation: Long
        get() = getLongFromSharedPreferences(KEY_LAST_SYNC_ACCOMMODATION, 0L)
        set(value) {
            if (value == 0L) {
                removePreference(KEY_LAST_SYNC_ACCOMMODATION)
            } else {
                putLongToSharedPreferences(KEY_LAST_SYNC_ACCOMMODATION, value)
            }
        }

    /**
     * Resets every sync timestamp.
     */
    override fun initAllSyncTimestamps() {
        // Each assignment goes through its setter, so every last-sync key is removed. The
        // user-related hook runs last, after all six timestamps are cleared.
        lastSyncAccommodation = 0L
        lastSyncCategories = 0L
        lastSyncNews = 0L
        lastSyncTastings = 0L
        lastSyncVintnerEvents = 0L
        lastSyncWineries = 0L
        initUserRelatedSyncTimestamps()
    }

    /**
     * Initialize timestamps related to current user; nothing to reset yet.
     */
    override fun initUserRelatedSyncTimestamps() {
    }

    // endregion

    override fun noteMapEducationSeen() {
        // This stores false instead of removing the key, because removing it would bring back the
        // default of true and show the education again.
        putBooleanToSharedPreferences(KEY_SHOW_MAP_EDUCATION, false)
    }

    // region ==== Internals =====

    private fun removePreference(key: String) {
        // apply() writes to disk asynchronously, but the in-memory copy is updated at once, so a
        // get that follows right away already sees the removal.
        prefs.edit().remove(key).apply()
    }

    private fun getBooleanFromSharedPreferences(key: String, defaultValue: Boolean): Boolean =
            prefs.getBoolean(key, defaultValue)

    private fun getNullableStringFromSharedPreferences(key: String, defaultValue: String?): String? =
            prefs.getString(key, defaultValue)

    /**
     * orEmpty() turns a missing key or a null default into "", so this variant never returns null.
     */
    private fun getStringFromSharedPreferences(key: String, defaultValue: String?): String =
            prefs.getString(key, defaultValue).orEmpty()

    private fun getIntFromSharedPreferences(key: String, defaultValue: Int): Int =
            prefs.getInt(key, defaultValue)

    private fun getLongFromSharedPreferences(key: String, defaultValue: Long): Long =
            prefs.getLong(key, defaultValue)

    private fun putBooleanToSharedPreferences(key: String, value: Boolean) =
            prefs.edit().putBoolean(key, value).apply()

    /**
     * The value may be null here. SharedPreferences treats putString with null the same as
     * removing the key.
     */
    private fun putStringToSharedPreferences(key: String, value: String?) =
            prefs.edit().putString(key, value).apply()

    private fun putIntToSharedPreferences(key: String, value: Int) =
            prefs.edit().putInt(key, value).apply()

    private fun putLongToSharedPreferences(key: String, value: Long) =
            prefs.edit().putLong(key, value).apply()

    // endregion
}
