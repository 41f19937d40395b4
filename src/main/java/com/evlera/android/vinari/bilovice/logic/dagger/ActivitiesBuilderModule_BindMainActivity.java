/*
 * Dagger module that gives MainActivity its own subcomponent, built with MainModule. The
 * subcomponent's factory is bound into the map of injector factories keyed by activity class, and
 * dagger.android looks up that map when a MainActivity is injected.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent so MainActivity can be injected through the AndroidInjector map.
 */
@dagger.Module(
  subcomponents = ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivitiesBuilderModule_BindMainActivity {
  private ActivitiesBuilderModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
