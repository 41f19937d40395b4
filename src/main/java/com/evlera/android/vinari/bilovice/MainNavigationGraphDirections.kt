/*
 * Builds the global navigation action to the news detail screen. The news id travels as a Long
 * under the "id" argument key.
 */
package com.evlera.android.vinari.bilovice

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavigationGraphDirections private constructor()
{
    /**
     * As a data class, two instances with the same id are equal.
     */
    private data class ActionGlobalNewsDetailFragment(val id: Long) : NavDirections
    {
        override fun getArguments() = Bundle().apply { putLong("id", id) }

        override fun getActionId() = R.id.action_global_NewsDetailFragment
    }

    companion object
    {
        fun actionGlobalNewsDetailFragment(id: Long): NavDirections = ActionGlobalNewsDetailFragment(id)
    }
}
