/*
 * Builds the NavDirections that carry navigation out of the news list: one to news detail with a
 * Long id argument, one to the info list with no arguments, and a global news-detail action
 * delegated to the graph-wide directions. The private constructor leaves the companion factories
 * as the only entry points.
 */
package com.evlera.android.vinari.bilovice.ui.news

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

class NewsListFragmentDirections private constructor() {
  private data class ActionNewsListFragmentToNewsDetailFragment(
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_newsListFragment_to_NewsDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun actionNewsListFragmentToNewsDetailFragment(id: Long): NavDirections =
        ActionNewsListFragmentToNewsDetailFragment(id)

    fun actionNewsListFragmentToInfoListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsListFragment_to_infoListFragment)

    fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
        MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
  }
}
