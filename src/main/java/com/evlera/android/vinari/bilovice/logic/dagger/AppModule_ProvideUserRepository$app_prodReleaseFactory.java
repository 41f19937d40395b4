/*
 * Maps the UserRepository interface onto whatever the module returns for a UserRepositoryImpl.
 * get() fetches the implementation from its provider, hands it to the module through the static
 * helper and returns the checked result, so the provider chain is walked again on each call.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.UserRepository;
import com.evlera.android.vinari.bilovice.data.repository.UserRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepository$app_prodReleaseFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<UserRepositoryImpl> implProvider;

  public AppModule_ProvideUserRepository$app_prodReleaseFactory(AppModule module,
      Provider<UserRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideUserRepository$app_prodReleaseFactory create(AppModule module,
      Provider<UserRepositoryImpl> implProvider) {
    return new AppModule_ProvideUserRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException rather than returning null when the module yields nothing for
   * the given implementation.
   */
  public static UserRepository provideUserRepository$app_prodRelease(AppModule instance,
      UserRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideUserRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
