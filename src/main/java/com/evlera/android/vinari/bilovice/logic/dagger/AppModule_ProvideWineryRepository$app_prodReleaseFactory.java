/*
 * Resolves WineryRepository by handing a WineryRepositoryImpl, fetched from its provider at get()
 * time, to the module's provider method. The static helper performs that call and throws if the
 * module returns null, so this path never hands null to an injection site.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.WineryRepository;
import com.evlera.android.vinari.bilovice.data.repository.WineryRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWineryRepository$app_prodReleaseFactory implements Factory<WineryRepository> {
  private final AppModule module;

  private final Provider<WineryRepositoryImpl> implProvider;

  public AppModule_ProvideWineryRepository$app_prodReleaseFactory(AppModule module,
      Provider<WineryRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WineryRepository get() {
    return provideWineryRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideWineryRepository$app_prodReleaseFactory create(AppModule module,
      Provider<WineryRepositoryImpl> implProvider) {
    return new AppModule_ProvideWineryRepository$app_prodReleaseFactory(module, implProvider);
  }

  public static WineryRepository provideWineryRepository$app_prodRelease(AppModule instance,
      WineryRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideWineryRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
