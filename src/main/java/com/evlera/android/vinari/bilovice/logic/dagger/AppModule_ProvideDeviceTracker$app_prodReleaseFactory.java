/*
 * Builds a DeviceTracker from the module using two dependencies, a LanguageStateTracker and a
 * PersistenceInterface, fetched from their providers only when get() runs. The fields hold
 * providers rather than values, so nothing is resolved during construction and the graph can be
 * wired before its objects exist. The static helper carries out the module call and the null
 * check.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker;
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceTracker$app_prodReleaseFactory implements Factory<DeviceTracker> {
  private final AppModule module;

  private final Provider<LanguageStateTracker> languageStateTrackerProvider;

  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideDeviceTracker$app_prodReleaseFactory(AppModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider,
      Provider<PersistenceInterface> persistenceProvider) {
    this.module = module;
    this.languageStateTrackerProvider = languageStateTrackerProvider;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public DeviceTracker get() {
    // Java evaluates arguments left to right, so on every call the language tracker provider is
    // asked before the persistence provider.
    return provideDeviceTracker$app_prodRelease(module, languageStateTrackerProvider.get(), persistenceProvider.get());
  }

  public static AppModule_ProvideDeviceTracker$app_prodReleaseFactory create(AppModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider,
      Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideDeviceTracker$app_prodReleaseFactory(module, languageStateTrackerProvider, persistenceProvider);
  }

  /**
   * A null from the module method throws a NullPointerException here rather than reaching the
   * caller.
   */
  public static DeviceTracker provideDeviceTracker$app_prodRelease(AppModule instance,
      LanguageStateTracker languageStateTracker, PersistenceInterface persistence) {
    return Preconditions.checkNotNull(instance.provideDeviceTracker$app_prodRelease(languageStateTracker, persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
