/*
 * Makes DaggerViewModelFactory the ViewModelProvider.Factory that the graph supplies wherever a
 * factory is injected.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class DaggerViewModelFactoryModule {

    @Binds
    @Suppress("UNUSED")
    internal abstract fun bindViewModelFactory(
        factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
