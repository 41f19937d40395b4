/*
 * Makes WineryListFragment injectable via dagger.android. It declares a subcomponent using
 * WineryListModule and contributes that subcomponent's factory to the class-keyed map of injector
 * factories.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.wineries.WineryListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuilderModule_ContributeWineryListFragment.WineryListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeWineryListFragment {

    private FragmentBuilderModule_ContributeWineryListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WineryListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WineryListFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent's injector fills the fragment's injected members from WineryListModule
     * together with the bindings of its enclosing component.
     */
    @Subcomponent(modules = WineryListModule.class)
    public interface WineryListFragmentSubcomponent extends AndroidInjector<WineryListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WineryListFragment> {
        }
    }
}
