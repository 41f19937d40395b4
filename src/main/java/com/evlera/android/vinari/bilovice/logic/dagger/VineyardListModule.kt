/*
 * Puts VineyardListViewModel into the view-model map under its class key. The vineyard list
 * fragment's injector installs this module.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VineyardListModule {

    @Binds
    @IntoMap
    @ViewModelKey(VineyardListViewModel::class)
    internal abstract fun bindsViewModel(viewModel: VineyardListViewModel): ViewModel
}
