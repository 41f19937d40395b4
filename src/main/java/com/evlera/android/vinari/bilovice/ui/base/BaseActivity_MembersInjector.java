/*
 * Fills the injected fields of an already constructed BaseActivity. injectMembers takes one value
 * from each of the two held providers and writes them into the instance: first the Android
 * injector through Dagger's activity helper, then the view-model factory through the static
 * injectViewModelFactory. Subclass injectors such as LoginActivity_MembersInjector call that
 * static setter directly instead of going through this class.
 */
package com.evlera.android.vinari.bilovice.ui.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<T>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the Android injector is set; each provider is queried once per injectMembers
    // call, so injecting two activities asks each provider twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends BaseViewModel> void injectViewModelFactory(BaseActivity<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, so the field must be reachable from this package; a null factory is
    // stored without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
