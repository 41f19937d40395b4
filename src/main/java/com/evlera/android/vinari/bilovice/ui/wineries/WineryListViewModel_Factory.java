/*
 * Builds WineryListViewModel objects from three Providers: a WineryFilter, a PersistenceInterface
 * and a WineryRepository. Each get() asks all three for a value and passes them to newInstance.
 * newInstance calls the constructor with the arguments in that same order.
 */
package com.evlera.android.vinari.bilovice.ui.wineries;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WineryListViewModel_Factory implements Factory<WineryListViewModel> {
  private final Provider<WineryFilter> wineryFilterProvider;

  /**
   * Supplies the PersistenceInterface that the view model constructor receives as its second
   * argument.
   */
  private final Provider<PersistenceInterface> basePersistenceProvider;

  private final Provider<WineryRepository> wineryRepositoryProvider;

  public WineryListViewModel_Factory(Provider<WineryFilter> wineryFilterProvider,
      Provider<PersistenceInterface> basePersistenceProvider,
      Provider<WineryRepository> wineryRepositoryProvider) {
    this.wineryFilterProvider = wineryFilterProvider;
    this.basePersistenceProvider = basePersistenceProvider;
    this.wineryRepositoryProvider = wineryRepositoryProvider;
  }

  @Override
  public WineryListViewModel get() {
    // The Providers are queried in constructor order (filter, persistence, repository), and every
    // call builds a new WineryListViewModel from their current values.
    return newInstance(wineryFilterProvider.get(), basePersistenceProvider.get(), wineryRepositoryProvider.get());
  }

  public static WineryListViewModel_Factory create(Provider<WineryFilter> wineryFilterProvider,
      Provider<PersistenceInterface> basePersistenceProvider,
      Provider<WineryRepository> wineryRepositoryProvider) {
    return new WineryListViewModel_Factory(wineryFilterProvider, basePersistenceProvider, wineryRepositoryProvider);
  }

  /**
   * Bypasses the Providers, so callers that already hold all three dependencies can construct the
   * view model directly.
   */
  public static WineryListViewModel newInstance(WineryFilter wineryFilter,
      PersistenceInterface basePersistence, WineryRepository wineryRepository) {
    return new WineryListViewModel(wineryFilter, basePersistence, wineryRepository);
  }
}
