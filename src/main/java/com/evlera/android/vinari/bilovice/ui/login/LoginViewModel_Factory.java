/*
 * Dagger factory that builds LoginViewModel from a UserRepository provider. get resolves the
 * provider on every call. newInstance lets a caller that already holds a repository skip the
 * provider.
 */
package com.evlera.android.vinari.bilovice.ui.login;

import com.evlera.android.vinari.bilovice.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginViewModel for each get call, asking the repository provider each time.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is asked anew on each call, so whether the repository is shared depends on how
    // that provider is bound.
    return newInstance(userRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider);
  }

  public static LoginViewModel newInstance(UserRepository userRepository) {
    return new LoginViewModel(userRepository);
  }
}
