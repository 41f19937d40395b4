/*
 * Builds the navigation directions for leaving the vineyard list. There are three: an
 * argument-free action to the info list, an action carrying a vineyard id to the detail screen,
 * and a global news-detail action passed on to the graph-level directions. The private constructor
 * leaves the companion factories as the only entry points.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

class VineyardListFragmentDirections private constructor() {
  private data class ActionVineyardListFragmentToVineyardDetailFragment(
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_vineyardListFragment_to_vineyardDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The id travels in the bundle under the key "id", so the detail destination has to read it
      // by that name.
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun actionVineyardListFragmentToInfoListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vineyardListFragment_to_infoListFragment)

    fun actionVineyardListFragmentToVineyardDetailFragment(id: Long): NavDirections =
        ActionVineyardListFragmentToVineyardDetailFragment(id)

    fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
        MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
  }
}
