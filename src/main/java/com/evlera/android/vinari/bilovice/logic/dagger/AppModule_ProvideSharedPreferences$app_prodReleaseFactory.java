/*
 * Supplies SharedPreferences to the graph: get() delegates to the static helper, which calls the
 * module's no-argument provider method and rejects a null result.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferences$app_prodReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferences$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$app_prodRelease(module);
  }

  public static AppModule_ProvideSharedPreferences$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferences$app_prodReleaseFactory(module);
  }

  /**
   * No caching happens here, so every call reaches the module; a null return throws a
   * NullPointerException with the message shown.
   */
  public static SharedPreferences provideSharedPreferences$app_prodRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
