/*
 * Resolves NewsRepository through the module: get() takes a NewsRepositoryImpl from its provider,
 * passes it to the module's provider method and checks the result against null before returning
 * it. No value is stored between calls, so repeated get() calls repeat both the provider lookup
 * and the module call.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.NewsRepository;
import com.evlera.android.vinari.bilovice.data.repository.NewsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRepository$app_prodReleaseFactory implements Factory<NewsRepository> {
  private final AppModule module;

  private final Provider<NewsRepositoryImpl> implProvider;

  public AppModule_ProvideNewsRepository$app_prodReleaseFactory(AppModule module,
      Provider<NewsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideNewsRepository$app_prodReleaseFactory create(AppModule module,
      Provider<NewsRepositoryImpl> implProvider) {
    return new AppModule_ProvideNewsRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * A null module result is not passed on; checkNotNull throws a NullPointerException carrying the
   * message shown.
   */
  public static NewsRepository provideNewsRepository$app_prodRelease(AppModule instance,
      NewsRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideNewsRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
