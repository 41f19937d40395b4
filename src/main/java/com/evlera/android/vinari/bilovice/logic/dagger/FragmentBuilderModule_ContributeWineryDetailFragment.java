/*
 * Makes WineryDetailFragment injectable via dagger.android. It declares a subcomponent that uses
 * WineryDetailModule and registers that subcomponent's factory in the injector-factory map under
 * WineryDetailFragment.class.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.wineries.detail.WineryDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuilderModule_ContributeWineryDetailFragment.WineryDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeWineryDetailFragment {

    private FragmentBuilderModule_ContributeWineryDetailFragment() {
    }

    /**
     * Only one binding per class key may enter the map, so Dagger rejects a duplicate
     * WineryDetailFragment key elsewhere in the same graph when it builds the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(WineryDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WineryDetailFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = WineryDetailModule.class)
    public interface WineryDetailFragmentSubcomponent extends AndroidInjector<WineryDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WineryDetailFragment> {
        }
    }
}
