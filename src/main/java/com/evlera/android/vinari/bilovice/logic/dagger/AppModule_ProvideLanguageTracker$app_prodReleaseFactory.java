/*
 * Produces the LanguageStateTracker for the graph from a PersistenceInterface. get() resolves
 * persistence through its provider, then passes it to the module method via the static helper.
 * Because the field holds the provider instead of a value, persistence is looked up again on every
 * get() rather than once at construction.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLanguageTracker$app_prodReleaseFactory implements Factory<LanguageStateTracker> {
  private final AppModule module;

  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideLanguageTracker$app_prodReleaseFactory(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public LanguageStateTracker get() {
    return provideLanguageTracker$app_prodRelease(module, persistenceProvider.get());
  }

  public static AppModule_ProvideLanguageTracker$app_prodReleaseFactory create(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideLanguageTracker$app_prodReleaseFactory(module, persistenceProvider);
  }

  /**
   * Static entry point that takes already resolved arguments; a null result from the module is
   * turned into a NullPointerException.
   */
  public static LanguageStateTracker provideLanguageTracker$app_prodRelease(AppModule instance,
      PersistenceInterface persistence) {
    return Preconditions.checkNotNull(instance.provideLanguageTracker$app_prodRelease(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
