/*
 * Creates MainViewModel objects: get fetches a WineryFilter from the held provider on each call
 * and hands it to newInstance, which calls the constructor.
 */
package com.evlera.android.vinari.bilovice.ui.main;

import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<WineryFilter> wineryFilterProvider;

  public MainViewModel_Factory(Provider<WineryFilter> wineryFilterProvider) {
    this.wineryFilterProvider = wineryFilterProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(wineryFilterProvider.get());
  }

  public static MainViewModel_Factory create(Provider<WineryFilter> wineryFilterProvider) {
    return new MainViewModel_Factory(wineryFilterProvider);
  }

  public static MainViewModel newInstance(WineryFilter wineryFilter) {
    // The view model depends on the WineryFilter type; the WineryFilterImpl factory builds one
    // implementation from a WineryRepository.
    return new MainViewModel(wineryFilter);
  }
}
