/*
 * Dagger module that gives LoginActivity its own subcomponent, built with LoginModule. The
 * subcomponent's factory is bound into the map of injector factories keyed by activity class, and
 * dagger.android looks up that map when a LoginActivity is injected.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent so LoginActivity can be injected through the AndroidInjector map.
 */
@dagger.Module(
  subcomponents = ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivitiesBuilderModule_BindLoginActivity {
  private ActivitiesBuilderModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LoginModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
