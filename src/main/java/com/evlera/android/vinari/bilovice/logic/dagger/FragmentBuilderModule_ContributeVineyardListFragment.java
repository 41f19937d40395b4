/*
 * Wires VineyardListFragment into dagger.android. Its subcomponent installs VineyardListModule,
 * and the subcomponent's factory is bound into a class-keyed map of injector factories.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuilderModule_ContributeVineyardListFragment.VineyardListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeVineyardListFragment {

    /**
     * The class is abstract and has only this private constructor, so it cannot be instantiated
     * and cannot be subclassed outside itself.
     */
    private FragmentBuilderModule_ContributeVineyardListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VineyardListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VineyardListFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = VineyardListModule.class)
    public interface VineyardListFragmentSubcomponent extends AndroidInjector<VineyardListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VineyardListFragment> {
        }
    }
}
