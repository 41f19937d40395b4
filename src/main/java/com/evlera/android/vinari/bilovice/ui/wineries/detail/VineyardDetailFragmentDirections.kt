/*
 * Builds navigation actions out of the vineyard detail screen: a private NavDirections type
 * carries map coordinates, created only through the companion's factory, and the news action is
 * delegated to the graph-wide directions.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

class VineyardDetailFragmentDirections private constructor() {
	private data class ActionVineyardDetailFragmentToMapFragment(
			val lat: Float = 0f,
			val lon: Float = 0f
	) : NavDirections {
		override fun getActionId(): Int = R.id.action_vineyardDetailFragment_to_mapFragment

		override fun getArguments(): Bundle {
			val result = Bundle()
			// The keys "lat" and "lon" must match the argument names the map destination reads,
			// and unset coordinates travel as 0f.
			result.putFloat("lat", this.lat)
			result.putFloat("lon", this.lon)
			return result
		}
	}

	companion object {
		fun actionVineyardDetailFragmentToMapFragment(
			lat: Float = 0f,
			lon: Float = 0f
	): NavDirections = ActionVineyardDetailFragmentToMapFragment(lat, lon)

		fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
				MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)
	}
}
