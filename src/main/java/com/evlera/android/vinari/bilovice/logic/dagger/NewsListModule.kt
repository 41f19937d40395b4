/*
 * Puts NewsViewModel into the view-model map under its class key, for both the news list and
 * detail fragments.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.android.vinari.bilovice.ui.news.NewsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NewsListModule {

    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    internal abstract fun bindsViewModel(viewModel: NewsViewModel): ViewModel
}
