/*
 * Completes a VineyardDetailFragment after construction by writing two fields from stored
 * Providers. The DispatchingAndroidInjector goes in first through DaggerFragment_MembersInjector.
 * The ViewModelProvider.Factory follows through BaseFragment_MembersInjector.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.android.vinari.bilovice.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class VineyardDetailFragment_MembersInjector implements MembersInjector<VineyardDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VineyardDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector over the given Providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<VineyardDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VineyardDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VineyardDetailFragment instance) {
    // The values are fetched from the Providers only now, at injection time, not when the injector
    // was created.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
