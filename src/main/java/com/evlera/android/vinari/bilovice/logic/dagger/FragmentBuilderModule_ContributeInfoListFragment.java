/*
 * Registers injection for InfoListFragment by declaring a subcomponent that uses InfoModule and
 * binding its factory into the class-keyed injector map. When the fragment requests injection, its
 * class selects this factory, which builds the subcomponent that fills its fields.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.info.InfoListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuilderModule_ContributeInfoListFragment.InfoListFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeInfoListFragment {
  private FragmentBuilderModule_ContributeInfoListFragment() {}

  /**
   * The ClassKey must match the fragment's runtime class exactly, since the injector map is looked
   * up by that class.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = InfoModule.class)
  public interface InfoListFragmentSubcomponent extends AndroidInjector<InfoListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoListFragment> {}
  }
}
