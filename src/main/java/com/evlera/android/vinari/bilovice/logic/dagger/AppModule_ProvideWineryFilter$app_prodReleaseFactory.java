/*
 * Supplies the WineryFilter interface by passing a WineryFilterImpl from its provider to the
 * module's provider method and null-checking the result. The factory holds only the module and the
 * provider, so each get() performs a new provider lookup and module call.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter;
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWineryFilter$app_prodReleaseFactory implements Factory<WineryFilter> {
  private final AppModule module;

  private final Provider<WineryFilterImpl> implProvider;

  public AppModule_ProvideWineryFilter$app_prodReleaseFactory(AppModule module,
      Provider<WineryFilterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WineryFilter get() {
    return provideWineryFilter$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideWineryFilter$app_prodReleaseFactory create(AppModule module,
      Provider<WineryFilterImpl> implProvider) {
    return new AppModule_ProvideWineryFilter$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Usable directly when a WineryFilterImpl is already available; a null from the module raises a
   * NullPointerException.
   */
  public static WineryFilter provideWineryFilter$app_prodRelease(AppModule instance,
      WineryFilterImpl impl) {
    return Preconditions.checkNotNull(instance.provideWineryFilter$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
