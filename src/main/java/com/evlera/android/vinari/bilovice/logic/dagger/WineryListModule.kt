/*
 * Puts WineryListViewModel into the view-model map under its class key. Both the winery map and
 * list fragment injectors install this module.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WineryListModule {

    @Binds
    @IntoMap
    @ViewModelKey(WineryListViewModel::class)
    internal abstract fun bindsViewModel(viewModel: WineryListViewModel): ViewModel
}
