/*
 * Lets VineyardDetailFragment instances be injected through dagger.android. It declares a
 * subcomponent with VineyardDetailModule and binds its factory into the injector-factory map under
 * the fragment's class.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.wineries.detail.VineyardDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@dagger.Module(subcomponents = FragmentBuilderModule_ContributeVineyardDetailFragment.VineyardDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeVineyardDetailFragment {

    private FragmentBuilderModule_ContributeVineyardDetailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VineyardDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VineyardDetailFragmentSubcomponent.Factory builder);

    /**
     * Each injection gets a fresh subcomponent from Factory.create, with the fragment as its bound
     * instance, so bindings in VineyardDetailModule can depend on that fragment.
     */
    @Subcomponent(modules = VineyardDetailModule.class)
    public interface VineyardDetailFragmentSubcomponent extends AndroidInjector<VineyardDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VineyardDetailFragment> {
        }
    }
}
