/*
 * Creates InfoViewModel objects: get fetches an InfoRepository from the held provider on each call
 * and passes it to newInstance, which calls the constructor.
 */
package com.evlera.android.vinari.bilovice.ui.info;

import com.evlera.android.vinari.bilovice.data.repository.InfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoViewModel_Factory(Provider<InfoRepository> infoRepositoryProvider) {
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // A new view model is built on every get; sharing of the repository depends on the provider.
    return newInstance(infoRepositoryProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<InfoRepository> infoRepositoryProvider) {
    return new InfoViewModel_Factory(infoRepositoryProvider);
  }

  public static InfoViewModel newInstance(InfoRepository infoRepository) {
    return new InfoViewModel(infoRepository);
  }
}
