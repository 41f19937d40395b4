/*
 * Provides the DactylDatabase to the graph by asking the module to create it from a
 * PersistenceInterface. The persistence dependency is fetched from its provider when get() runs,
 * then the static helper calls the module and rejects null. This factory keeps no instance, so
 * each get() asks the module for a database again.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoomDatabase$app_prodReleaseFactory implements Factory<DactylDatabase> {
  private final AppModule module;

  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideRoomDatabase$app_prodReleaseFactory(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public DactylDatabase get() {
    return provideRoomDatabase$app_prodRelease(module, persistenceProvider.get());
  }

  public static AppModule_ProvideRoomDatabase$app_prodReleaseFactory create(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideRoomDatabase$app_prodReleaseFactory(module, persistenceProvider);
  }

  /**
   * Callable without a factory instance when persistence is already at hand; throws a
   * NullPointerException if the module returns null.
   */
  public static DactylDatabase provideRoomDatabase$app_prodRelease(AppModule instance,
      PersistenceInterface persistence) {
    return Preconditions.checkNotNull(instance.provideRoomDatabase$app_prodRelease(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
