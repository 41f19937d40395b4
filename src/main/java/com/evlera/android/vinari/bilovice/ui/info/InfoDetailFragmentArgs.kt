/*
 * Carries the fragment's required Long id argument to and from a Bundle under the key "id".
 */
package com.evlera.android.vinari.bilovice.ui.info

import android.os.Bundle

import androidx.navigation.NavArgs

data class InfoDetailFragmentArgs(
        val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDetailFragmentArgs {
            bundle.setClassLoader(InfoDetailFragmentArgs::class.java.classLoader)
            val __id : Long
            // No default exists, so a bundle without "id" fails with IllegalArgumentException
            // rather than yielding 0 from getLong.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return InfoDetailFragmentArgs(__id)
        }
    }
}
