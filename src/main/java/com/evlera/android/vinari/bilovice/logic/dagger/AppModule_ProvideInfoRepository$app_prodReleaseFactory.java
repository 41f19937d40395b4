/*
 * Binds the InfoRepository interface to the object the module returns for an InfoRepositoryImpl.
 * get() pulls a value from the implementation provider, hands it to the module's provider method
 * and returns the module's result after a null check. Which object the interface resolves to is
 * decided by the module method, not by this class.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.InfoRepository;
import com.evlera.android.vinari.bilovice.data.repository.InfoRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInfoRepository$app_prodReleaseFactory implements Factory<InfoRepository> {
  private final AppModule module;

  private final Provider<InfoRepositoryImpl> implProvider;

  public AppModule_ProvideInfoRepository$app_prodReleaseFactory(AppModule module,
      Provider<InfoRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InfoRepository get() {
    return provideInfoRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideInfoRepository$app_prodReleaseFactory create(AppModule module,
      Provider<InfoRepositoryImpl> implProvider) {
    return new AppModule_ProvideInfoRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null for the given implementation.
   */
  public static InfoRepository provideInfoRepository$app_prodRelease(AppModule instance,
      InfoRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideInfoRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
