/*
 * Carries the winery detail screen's single Long argument to and from a Bundle under the key "id".
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class WineryDetailFragmentArgs(
		val id: Long
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putLong("id", this.id)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): WineryDetailFragmentArgs {
			bundle.setClassLoader(WineryDetailFragmentArgs::class.java.classLoader)
			val __id : Long
			// A Bundle without "id" makes fromBundle throw IllegalArgumentException, since the
			// argument has no default value.
			if (bundle.containsKey("id")) {
				__id = bundle.getLong("id")
			} else {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			}
			return WineryDetailFragmentArgs(__id)
		}
	}
}
