/*
 * Returns at once with RESULT_OK and a true boolean under RESULT_ID, so a caller that launched it
 * for a result receives that flag. getStartIntent builds an explicit intent for it, and
 * getChooserIntent builds a bare intent with a custom action string.
 */
package com.evlera.android.vinari.bilovice.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeleteImageActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val deleteIntent = Intent().apply {
      putExtra(RESULT_ID, true)
    }

    setResult(Activity.RESULT_OK, deleteIntent)
    finish()
  }

  companion object {
    const val RESULT_ID = "remove.image"

    fun getStartIntent(context: Context) = Intent(context, DeleteImageActivity::class.java)

    fun getChooserIntent() = Intent("com.evlera.android.vinari.bilovice_delete_image_action")
  }
}
