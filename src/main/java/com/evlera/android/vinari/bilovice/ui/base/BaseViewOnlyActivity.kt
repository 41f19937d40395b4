package com.evlera.android.vinari.bilovice.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * For activities outside the Dagger graph and without a view model.
 */
abstract class BaseViewOnlyActivity : AppCompatActivity() {

    abstract val layoutId: Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null layoutId, the subclass sets its own content, for example in initView.
        layoutId?.let { setContentView(it) }
        initView()
    }

    abstract fun initView()
}
