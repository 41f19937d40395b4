/*
 * Builds UserRepositoryImpl objects from five dependency providers: REST API, database,
 * persistence store, Retrofit client and device tracker. Unlike the other repository factories
 * here, it takes a DeviceTracker in place of an app-life tracker. Each get call asks every
 * provider for a value and passes them, in constructor order, to newInstance. newInstance wraps
 * the repository constructor, so changing its parameters needs matching edits to newInstance, get,
 * create and the fields.
 */
package com.evlera.android.vinari.bilovice.data.repository;

import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi;
import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<DactylDatabase> dbProvider;

  private final Provider<PersistenceInterface> basicPersistenceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DeviceTracker> deviceTrackerProvider;

  public UserRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<DactylDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider, Provider<Retrofit> retrofitProvider,
      Provider<DeviceTracker> deviceTrackerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.basicPersistenceProvider = basicPersistenceProvider;
    this.retrofitProvider = retrofitProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
  }

  /**
   * Nothing is cached: each call yields a new repository, though dependencies are shared wherever
   * a provider returns the same object.
   */
  @Override
  public UserRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), basicPersistenceProvider.get(), retrofitProvider.get(), deviceTrackerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<RestApi> apiProvider,
      Provider<DactylDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider, Provider<Retrofit> retrofitProvider,
      Provider<DeviceTracker> deviceTrackerProvider) {
    return new UserRepositoryImpl_Factory(apiProvider, dbProvider, basicPersistenceProvider, retrofitProvider, deviceTrackerProvider);
  }

  /**
   * Being static, this lets callers holding concrete dependencies build a repository without any
   * providers.
   */
  public static UserRepositoryImpl newInstance(RestApi api, DactylDatabase db,
      PersistenceInterface basicPersistence, Retrofit retrofit, DeviceTracker deviceTracker) {
    return new UserRepositoryImpl(api, db, basicPersistence, retrofit, deviceTracker);
  }
}
