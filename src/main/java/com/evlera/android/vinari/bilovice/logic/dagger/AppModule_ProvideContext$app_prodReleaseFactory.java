/*
 * Supplies an Android Context to the Dagger graph: get() forwards to the static helper, which
 * calls the module and fails fast on null.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_prodReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_prodRelease(module);
  }

  public static AppModule_ProvideContext$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$app_prodReleaseFactory(module);
  }

  /**
   * Nothing is cached here, so every get() calls the module method again; a null result throws a
   * NullPointerException instead of being injected.
   */
  public static Context provideContext$app_prodRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
