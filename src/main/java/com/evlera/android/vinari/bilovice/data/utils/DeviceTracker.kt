package com.evlera.android.vinari.bilovice.data.utils

/**
 * Provides properties of the device the app runs on.
 */
interface DeviceTracker {

    val deviceProperties: DeviceProperties

    /**
     * firebaseToken is the only nullable property; every other one must always be present.
     */
    data class DeviceProperties(
        val firebaseToken: String?,
        val osType: String,
        val osVersion: String,
        val make: String,
        val model: String,
        val category: String,
        val language: String
    )
}
