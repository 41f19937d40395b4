/*
 * Builds VineyardDetailViewModel objects. get() obtains a WineryRepository from the stored
 * Provider and passes it to newInstance, which invokes the constructor.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VineyardDetailViewModel_Factory implements Factory<VineyardDetailViewModel> {
  private final Provider<WineryRepository> wineryRepositoryProvider;

  public VineyardDetailViewModel_Factory(Provider<WineryRepository> wineryRepositoryProvider) {
    this.wineryRepositoryProvider = wineryRepositoryProvider;
  }

  @Override
  public VineyardDetailViewModel get() {
    // A fresh VineyardDetailViewModel is constructed on every call, so no view model is kept here.
    return newInstance(wineryRepositoryProvider.get());
  }

  public static VineyardDetailViewModel_Factory create(
      Provider<WineryRepository> wineryRepositoryProvider) {
    return new VineyardDetailViewModel_Factory(wineryRepositoryProvider);
  }

  /**
   * Lets a caller with a WineryRepository in hand build the view model directly, without a
   * Provider.
   */
  public static VineyardDetailViewModel newInstance(WineryRepository wineryRepository) {
    return new VineyardDetailViewModel(wineryRepository);
  }
}
