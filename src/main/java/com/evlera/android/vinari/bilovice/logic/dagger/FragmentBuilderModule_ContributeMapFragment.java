/*
 * Wires WineryMapFragment into Android injection: a subcomponent using WineryListModule is
 * declared, and its factory is bound into the injector map under the fragment's class. The
 * fragment therefore draws its dependencies from the same module used for the winery list.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.wineries.WineryMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuilderModule_ContributeMapFragment.WineryMapFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeMapFragment {
  private FragmentBuilderModule_ContributeMapFragment() {}

  /**
   * Only the factory interface is bound here; the subcomponent itself is created each time the
   * factory is invoked for a fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(WineryMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WineryMapFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = WineryListModule.class)
  public interface WineryMapFragmentSubcomponent extends AndroidInjector<WineryMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WineryMapFragment> {}
  }
}
