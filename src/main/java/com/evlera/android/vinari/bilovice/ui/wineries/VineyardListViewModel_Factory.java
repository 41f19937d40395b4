/*
 * Builds VineyardListViewModel objects. Each get() asks the stored Provider for a WineryRepository
 * and passes it to newInstance, which calls the view model constructor.
 */
package com.evlera.android.vinari.bilovice.ui.wineries;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VineyardListViewModel_Factory implements Factory<VineyardListViewModel> {
  private final Provider<WineryRepository> wineryRepositoryProvider;

  public VineyardListViewModel_Factory(Provider<WineryRepository> wineryRepositoryProvider) {
    this.wineryRepositoryProvider = wineryRepositoryProvider;
  }

  @Override
  public VineyardListViewModel get() {
    // Each call constructs a new VineyardListViewModel, so the view model itself is not cached
    // here.
    return newInstance(wineryRepositoryProvider.get());
  }

  public static VineyardListViewModel_Factory create(
      Provider<WineryRepository> wineryRepositoryProvider) {
    return new VineyardListViewModel_Factory(wineryRepositoryProvider);
  }

  /**
   * Takes the repository directly, so code that already holds one can build the view model without
   * going through a Provider.
   */
  public static VineyardListViewModel newInstance(WineryRepository wineryRepository) {
    return new VineyardListViewModel(wineryRepository);
  }
}
