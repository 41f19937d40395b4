/*
 * Lets Dagger generate an injector subcomponent for each of the nine listed fragments. Each
 * subcomponent installs a module that binds a view model into the map read by
 * DaggerViewModelFactory. Some fragments share a module: the map and list fragments use
 * WineryListModule, the news list and detail use NewsListModule, and the info list and detail use
 * InfoModule.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import com.evlera.android.vinari.bilovice.ui.info.InfoDetailFragment
import com.evlera.android.vinari.bilovice.ui.info.InfoListFragment
import com.evlera.android.vinari.bilovice.ui.news.NewsDetailFragment
import com.evlera.android.vinari.bilovice.ui.news.NewsListFragment
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListFragment
import com.evlera.android.vinari.bilovice.ui.wineries.WineryListFragment
import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment
import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailFragment
import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilderModule {

    /**
     * The map fragment and the winery list both install WineryListModule, so both can obtain
     * WineryListViewModel.
     */
    @ContributesAndroidInjector(modules = [WineryListModule::class])
    abstract fun contributeMapFragment(): WineryMapFragment

    @ContributesAndroidInjector(modules = [WineryListModule::class])
    abstract fun contributeWineryListFragment(): WineryListFragment

    @ContributesAndroidInjector(modules = [NewsListModule::class])
    abstract fun contributeNewsListFragment(): NewsListFragment

    /**
     * The winery and vineyard detail fragments each have their own module and view model, unlike
     * the news and info pairs.
     */
    @ContributesAndroidInjector(modules = [WineryDetailModule::class])
    abstract fun contributeWineryDetailFragment(): WineryDetailFragment

    @ContributesAndroidInjector(modules = [VineyardListModule::class])
    abstract fun contributeVineyardListFragment(): VineyardListFragment

    @ContributesAndroidInjector(modules = [VineyardDetailModule::class])
    abstract fun contributeVineyardDetailFragment(): VineyardDetailFragment

    @ContributesAndroidInjector(modules = [InfoModule::class])
    abstract fun contributeInfoListFragment(): InfoListFragment

    @ContributesAndroidInjector(modules = [InfoModule::class])
    abstract fun contributeInfoDetailFragment(): InfoDetailFragment

    @ContributesAndroidInjector(modules = [NewsListModule::class])
    abstract fun contributeNewsDetailFragment(): NewsDetailFragment
}
