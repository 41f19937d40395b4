package com.evlera.android.vinari.bilovice.data.utils

/**
 * Tracks the system language and the language the app last saw.
 */
interface LanguageStateTracker {
    fun getSystemLanguage(): String

    fun getAppLanguage(): String

    fun refreshSavedLanguage()
}
