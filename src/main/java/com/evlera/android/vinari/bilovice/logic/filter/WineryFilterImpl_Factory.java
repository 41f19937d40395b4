/*
 * Builds WineryFilterImpl objects for the dependency graph: get pulls a WineryRepository from the
 * held provider at call time and hands it to newInstance, which just calls the constructor.
 */
package com.evlera.android.vinari.bilovice.logic.filter;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WineryFilterImpl_Factory implements Factory<WineryFilterImpl> {
  private final Provider<WineryRepository> wineryRepositoryProvider;

  public WineryFilterImpl_Factory(Provider<WineryRepository> wineryRepositoryProvider) {
    this.wineryRepositoryProvider = wineryRepositoryProvider;
  }

  @Override
  public WineryFilterImpl get() {
    // The provider is asked again on every call, so whether filters share one repository depends
    // on how that provider is scoped, not on this factory.
    return newInstance(wineryRepositoryProvider.get());
  }

  public static WineryFilterImpl_Factory create(
      Provider<WineryRepository> wineryRepositoryProvider) {
    return new WineryFilterImpl_Factory(wineryRepositoryProvider);
  }

  public static WineryFilterImpl newInstance(WineryRepository wineryRepository) {
    return new WineryFilterImpl(wineryRepository);
  }
}
