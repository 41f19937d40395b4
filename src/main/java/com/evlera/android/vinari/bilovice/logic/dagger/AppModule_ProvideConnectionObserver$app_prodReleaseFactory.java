/*
 * Supplies a ConnectionObserver to the Dagger graph by calling the module's provider method
 * through a static helper that rejects null. The factory holds no instance of its own, so each
 * get() calls the module again.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.logic.connection.ConnectionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectionObserver$app_prodReleaseFactory implements Factory<ConnectionObserver> {
  private final AppModule module;

  public AppModule_ProvideConnectionObserver$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectionObserver get() {
    return provideConnectionObserver$app_prodRelease(module);
  }

  public static AppModule_ProvideConnectionObserver$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideConnectionObserver$app_prodReleaseFactory(module);
  }

  /**
   * Static so that component code can call the module method without a factory object; a null
   * return makes checkNotNull throw a NullPointerException with the message shown.
   */
  public static ConnectionObserver provideConnectionObserver$app_prodRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideConnectionObserver$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
