package com.evlera.android.vinari.bilovice.logic.app_life

import android.app.Application
import androidx.lifecycle.LiveData

/**
 * Tells whether any activity of the app is started; repositories sync each time it turns true.
 */
interface AppLifeTracker {
    /**
     * Registered by the application, so every activity reports its start and stop here.
     */
    val callbacks: Application.ActivityLifecycleCallbacks

    /**
     * true when the app comes to the foreground, false when its last activity stops.
     */
    val appInForeground: LiveData<Boolean>
}
