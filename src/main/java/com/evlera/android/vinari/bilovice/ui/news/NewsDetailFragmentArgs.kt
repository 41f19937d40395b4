/*
 * Carries the required Long id for the news detail screen and converts it to and from a Bundle
 * under the key "id".
 */
package com.evlera.android.vinari.bilovice.ui.news

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewsDetailFragmentArgs(
  val id: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
      bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
      val __id : Long
      // The id has no default value, so a Bundle without the key makes fromBundle throw
      // IllegalArgumentException.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return NewsDetailFragmentArgs(__id)
    }
  }
}
