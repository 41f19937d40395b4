/*
 * Builds the navigation actions that leave the map screen. Each factory returns a NavDirections
 * that pairs an action resource id with a Bundle holding the given id under "id". The news-detail
 * action is handed off to the graph-wide directions instead of defining its own class.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.vinari.bilovice.MainNavigationGraphDirections
import com.evlera.android.vinari.bilovice.R

/**
 * The private constructor prevents instances, so callers go through the companion factories.
 */
class WineryMapFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNewsDetailFragment(id: Long): NavDirections =
                MainNavigationGraphDirections.actionGlobalNewsDetailFragment(id)

        fun actionMapFragmentToDetailFragment(id: Long): NavDirections =
                ActionMapFragmentToDetailFragment(id)

        fun actionMapFragmentToVineyardDetailFragment(id: Long): NavDirections =
                ActionMapFragmentToVineyardDetailFragment(id)
    }

    /**
     * As a data class, two instances with the same id compare equal.
     */
    private data class ActionMapFragmentToDetailFragment(
        val id: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_mapFragment_to_detailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    private data class ActionMapFragmentToVineyardDetailFragment(
        val id: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_mapFragment_to_vineyardDetailFragment

        /**
         * A new Bundle is built on every call.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }
}
