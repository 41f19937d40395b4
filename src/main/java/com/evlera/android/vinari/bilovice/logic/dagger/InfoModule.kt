/*
 * Puts InfoViewModel into the view-model map under its class key, so DaggerViewModelFactory can
 * create it for both info fragments.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.info.InfoViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class InfoModule {

    @Binds
    @IntoMap
    @ViewModelKey(InfoViewModel::class)
    internal abstract fun bindsViewModel(viewModel: InfoViewModel): ViewModel
}
