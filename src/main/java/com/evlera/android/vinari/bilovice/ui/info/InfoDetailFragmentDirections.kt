/*
 * Gives the info detail screen a navigation action to the news detail screen by delegating to the
 * graph's global action with the same id.
 */
package com.evlera.android.vinari.bilovice.ui.info

import androidx.navigation.NavDirections

import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections

class InfoDetailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNewsDetailFragment(
                id: Long
        ): NavDirections =
            MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
    }
}
