/*
 * Builds the navigation actions leaving the winery list: to detail with a winery id, to the info
 * list without arguments, and a global news-detail action taken from the graph-wide directions.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

class WineryListFragmentDirections private constructor() {
  private data class ActionListFragmentToDetailFragment(
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_listFragment_to_detailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination reads its argument under the key "id".
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun actionListFragmentToDetailFragment(id: Long): NavDirections =
        ActionListFragmentToDetailFragment(id)

    fun actionListFragmentToInfoListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listFragment_to_infoListFragment)

    fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
        MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
  }
}
