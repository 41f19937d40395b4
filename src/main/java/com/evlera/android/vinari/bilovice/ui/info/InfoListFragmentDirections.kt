/*
 * Builds the navigation actions that leave the info list: each factory returns NavDirections
 * carrying an action id and a Bundle that holds the entry id under the key "id".
 */
package com.evlera.android.vinari.bilovice.ui.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

class InfoListFragmentDirections private constructor() {
  private data class ActionInfoListFragmentToInfoDetailFragment(
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_infoListFragment_to_infoDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun actionInfoListFragmentToInfoDetailFragment(id: Long): NavDirections =
        ActionInfoListFragmentToInfoDetailFragment(id)

    /**
     * Delegates to the graph-wide action, so callers can reach news detail through these
     * directions too.
     */
    fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
        MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
  }
}
