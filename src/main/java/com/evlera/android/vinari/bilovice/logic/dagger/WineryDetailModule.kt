/*
 * Puts WineryDetailViewModel into the view-model map under its class key. The winery detail
 * fragment's injector installs this module.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WineryDetailModule {

    @Binds
    @IntoMap
    @ViewModelKey(WineryDetailViewModel::class)
    internal abstract fun bindsViewModel(viewModel: WineryDetailViewModel): ViewModel
}
