/*
 * Puts VineyardDetailViewModel into the view-model map under its class key. The vineyard detail
 * fragment's injector installs this module.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class VineyardDetailModule {

    @Binds
    @IntoMap
    @ViewModelKey(VineyardDetailViewModel::class)
    internal abstract fun bindsViewModel(viewModel: VineyardDetailViewModel): ViewModel
}
