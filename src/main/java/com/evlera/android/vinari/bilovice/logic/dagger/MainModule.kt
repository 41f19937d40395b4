/*
 * Puts MainViewModel into the view-model map under its class key. The main activity's injector
 * installs this module.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.main.MainViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MainModule {

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun bindsMainViewModel(viewModel: MainViewModel): ViewModel
}
