/*
 * Forwards the global action to the news detail screen to the main navigation graph's directions,
 * passing the news id through unchanged.
 */
package com.evlera.android.vinari.bilovice.ui.news

import androidx.navigation.NavDirections

import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections

class NewsDetailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
        MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
  }
}
