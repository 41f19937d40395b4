/*
 * Wraps the required vineyard id for the detail screen and converts it to and from a Bundle under
 * the key "id".
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class VineyardDetailFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VineyardDetailFragmentArgs {
            bundle.classLoader = VineyardDetailFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                // Unlike the map coordinates, id has no default, so a bundle without "id" fails
                // here instead of yielding 0.
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return VineyardDetailFragmentArgs(__id)
        }
    }
}
