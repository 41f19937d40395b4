/*
 * Tells Dagger how to inject InfoDetailFragment: it declares a subcomponent built with InfoModule
 * and puts that subcomponent's factory into a map keyed by the fragment class. Android injection
 * looks the fragment's class up in that map to create the injector.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.info.InfoDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuilderModule_ContributeInfoDetailFragment.InfoDetailFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeInfoDetailFragment {
  private FragmentBuilderModule_ContributeInfoDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InfoModule.class)
  public interface InfoDetailFragmentSubcomponent extends AndroidInjector<InfoDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoDetailFragment> {}
  }
}
