/*
 * Counts started activities through lifecycle callbacks and turns the count into a foreground
 * flag. The first start sets true, and the stop that leaves none started sets false unless that
 * activity is changing configuration.
 */
package com.evlera.android.vinari.bilovice.logic.app_life

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class AppLifeTrackerImpl @Inject constructor() : AppLifeTracker {

    private var startedActivities = 0

    override val appInForeground = MutableLiveData<Boolean>()

    override val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            // A rotation keeps the value true, so only a real return from the background emits.
            if (startedActivities == 1 && appInForeground.value != true) appInForeground.value = true
        }

        override fun onActivityStopped(activity: Activity) {
            // During a rotation the stopping activity reports isChangingConfigurations, so the
            // count briefly reaches zero without emitting false; the next start brings it back to
            // 1 while the value is still true.
            startedActivities--
            if (startedActivities == 0 && !activity.isChangingConfigurations) appInForeground.value = false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
