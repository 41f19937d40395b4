/*
 * Builds InfoRepositoryImpl objects from five dependency providers: REST API, database,
 * persistence store, Retrofit client and app-life tracker. The providers are fixed at
 * construction, either directly or through the static create method. Each get call then asks every
 * provider for a value and passes them, in constructor order, to newInstance. newInstance wraps
 * the repository constructor, so changing that constructor's parameters needs matching edits to
 * newInstance, get, create and the provider fields.
 */
package com.evlera.android.vinari.bilovice.data.repository;

import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi;
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InfoRepositoryImpl_Factory implements Factory<InfoRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<DactylDatabase> dbProvider;

  private final Provider<PersistenceInterface> basicPersistenceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppLifeTracker> appLifeTrackerProvider;

  public InfoRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<DactylDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.basicPersistenceProvider = basicPersistenceProvider;
    this.retrofitProvider = retrofitProvider;
    this.appLifeTrackerProvider = appLifeTrackerProvider;
  }

  /**
   * Nothing is cached here: two get calls build two repositories, though they share dependencies
   * wherever a provider returns the same object.
   */
  @Override
  public InfoRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), basicPersistenceProvider.get(), retrofitProvider.get(), appLifeTrackerProvider.get());
  }

  public static InfoRepositoryImpl_Factory create(Provider<RestApi> apiProvider,
      Provider<DactylDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider, Provider<Retrofit> retrofitProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    return new InfoRepositoryImpl_Factory(apiProvider, dbProvider, basicPersistenceProvider, retrofitProvider, appLifeTrackerProvider);
  }

  /**
   * Being static, this lets callers that already hold concrete dependencies build a repository
   * without any providers.
   */
  public static InfoRepositoryImpl newInstance(RestApi api, DactylDatabase db,
      PersistenceInterface basicPersistence, Retrofit retrofit, AppLifeTracker appLifeTracker) {
    return new InfoRepositoryImpl(api, db, basicPersistence, retrofit, appLifeTracker);
  }
}
