/*
 * Builds WineryDetailViewModel objects. Each get() pulls a WineryRepository from the stored
 * Provider and hands it to newInstance, which calls the constructor.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WineryDetailViewModel_Factory implements Factory<WineryDetailViewModel> {
  private final Provider<WineryRepository> wineryRepositoryProvider;

  public WineryDetailViewModel_Factory(Provider<WineryRepository> wineryRepositoryProvider) {
    this.wineryRepositoryProvider = wineryRepositoryProvider;
  }

  @Override
  public WineryDetailViewModel get() {
    // Every call yields a newly constructed WineryDetailViewModel, so no view model is held here.
    return newInstance(wineryRepositoryProvider.get());
  }

  public static WineryDetailViewModel_Factory create(
      Provider<WineryRepository> wineryRepositoryProvider) {
    return new WineryDetailViewModel_Factory(wineryRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a WineryRepository, skipping the Provider.
   */
  public static WineryDetailViewModel newInstance(WineryRepository wineryRepository) {
    return new WineryDetailViewModel(wineryRepository);
  }
}
