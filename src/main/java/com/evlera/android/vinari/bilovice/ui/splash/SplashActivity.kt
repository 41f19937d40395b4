/*
 * Shows no layout of its own: it starts MainActivity with the extras it was launched with, then
 * finishes so it leaves the back stack.
 */
package com.evlera.android.vinari.bilovice.ui.splash

import com.evlera.android.vinari.bilovice.ui.base.BaseViewOnlyActivity
import com.evlera.android.vinari.bilovice.ui.main.MainActivity

class SplashActivity : BaseViewOnlyActivity() {
  override val layoutId: Int? = null

  override fun initView() {
    startActivity(MainActivity.getStartIntent(this, intent.extras))
    finish()
  }
}
