package com.evlera.android.vinari.bilovice.logic.dagger

/**
 * Values AppModule's DeviceTracker reports as the device's os type and category.
 */
internal const val OS_TYPE = "android"
/**
 * These are internal, so only this Gradle module can use them.
 */
internal const val CATEGORY_TABLET = "tablet"
internal const val CATEGORY_PHONE = "phone"
