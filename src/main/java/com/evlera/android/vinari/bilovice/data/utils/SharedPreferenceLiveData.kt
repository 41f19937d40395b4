/*
 * Exposes one preference key as LiveData. While observed, it reads the key on activation and again
 * whenever the change listener reports that key. stringLiveData and booleanLiveData supply the
 * typed read.
 */
package com.evlera.android.vinari.bilovice.data.utils

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/**
 * Value of one preference key; current while observed.
 */
class SharedPreferenceLiveData<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T,
    private val read: SharedPreferences.(String, T) -> T
) : LiveData<SharedPreferenceLiveData.State<T>>() {

    /**
     * Wrapping the value in State lets a read of null still differ from LiveData's unset initial
     * null, so the first update always emits.
     */
    data class State<T>(val value: T)

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) update()
    }

    private fun update() {
        val state = State(prefs.read(key, default))
        // Equal states are skipped, so rewriting the same value, or reactivating with nothing
        // changed, emits nothing.
        if (state != value) value = state
    }

    override fun onActive() {
        super.onActive()
        update()
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

fun stringLiveData(prefs: SharedPreferences, key: String, default: String): SharedPreferenceLiveData<String> =
    SharedPreferenceLiveData(prefs, key, default) { k, d -> getString(k, d) ?: d }

fun booleanLiveData(prefs: SharedPreferences, key: String, default: Boolean): SharedPreferenceLiveData<Boolean> =
    SharedPreferenceLiveData(prefs, key, default) { k, d -> getBoolean(k, d) }
