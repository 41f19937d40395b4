/*
 * Exposes, for the winery detail screen, only the global action to news detail, delegating it to
 * the navigation graph's shared directions.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import androidx.navigation.NavDirections

import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections

class WineryDetailFragmentDirections private constructor() {
	companion object {
		fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
				MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
	}
}
