/*
 * Tells whether the soft keyboard is open by comparing the content view's height with the window's
 * visible frame on each global layout pass. The layout listener is added in the first callback
 * given to ActiveMutableLiveData and removed in the second. Each check posts a new Status, and the
 * public status is passed through getDistinct.
 */
package com.evlera.android.vinari.bilovice.ui.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import com.evlera.android.vinari.bilovice.data.utils.ActiveMutableLiveData
import com.evlera.android.vinari.bilovice.data.utils.getDistinct
import com.evlera.android.vinari.bilovice.logic.util.convertDpToPx
import timber.log.Timber

class KeyboardObserver(activity: Activity) {
  /**
   * Smallest hidden height, in pixels, that counts as an open keyboard.
   */
  private val heightDiffThreshold = activity.convertDpToPx(50f)
  private val activityIdentification = activity::class.java.simpleName

  private val rootView = activity.findViewById<View>(android.R.id.content)
  private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    updateStatus()
  }
  private val internalStatus = ActiveMutableLiveData<Status>(
    {
      Timber.d("Keyboard observer for $activityIdentification is going live")
      rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
      updateStatus()
    },
    {
      rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
      Timber.d("Keyboard observer for $activityIdentification is stopped")
    }
  )

  val status: LiveData<Status> = internalStatus.getDistinct()

  private fun updateStatus() {
    internalStatus.postValue(determineKeyboardState(rootView))
  }

  private fun determineKeyboardState(rootView: View): Status {
    val visibleDisplayFrame = Rect()
    rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
    // Height hidden below the visible frame. For example, a 2000 px view with a frame bottom of
    // 1200 gives 800, which is above a 50 dp threshold, so the result is Opened.
    val heightDiff = rootView.height - visibleDisplayFrame.bottom

    return if (heightDiff > heightDiffThreshold) {
      Status.Opened()
    } else {
      Status.Closed()
    }
  }

  abstract class Status private constructor(private val id: Int) {

    class Opened : Status(0)
    class Closed : Status(1)

    /**
     * Equality uses only the subclass id, so separate Opened instances compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Status && other.id == id

    override fun hashCode(): Int = id
  }
}
