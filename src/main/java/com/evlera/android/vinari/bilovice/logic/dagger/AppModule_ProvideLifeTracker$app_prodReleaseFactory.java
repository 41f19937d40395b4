/*
 * Exposes an AppLifeTracker by passing an AppLifeTrackerImpl, obtained from its provider on each
 * get(), through the module's provider method. The module decides what is returned for the
 * interface; this class only forwards the call and refuses a null.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker;
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLifeTracker$app_prodReleaseFactory implements Factory<AppLifeTracker> {
  private final AppModule module;

  private final Provider<AppLifeTrackerImpl> implProvider;

  public AppModule_ProvideLifeTracker$app_prodReleaseFactory(AppModule module,
      Provider<AppLifeTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppLifeTracker get() {
    // The implementation provider is queried on each call, so whether the same AppLifeTrackerImpl
    // comes back depends on that provider.
    return provideLifeTracker$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideLifeTracker$app_prodReleaseFactory create(AppModule module,
      Provider<AppLifeTrackerImpl> implProvider) {
    return new AppModule_ProvideLifeTracker$app_prodReleaseFactory(module, implProvider);
  }

  public static AppLifeTracker provideLifeTracker$app_prodRelease(AppModule instance,
      AppLifeTrackerImpl impl) {
    return Preconditions.checkNotNull(instance.provideLifeTracker$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
