/*
 * Supplies PersistenceImpl objects to Dagger. get asks the stored provider for SharedPreferences
 * and passes them to newInstance, which calls the constructor directly. create wraps a provider in
 * a new factory.
 */
package com.evlera.android.vinari.bilovice.data.repository.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PersistenceImpl from the SharedPreferences provider; scoping is left to the component.
 */
public final class PersistenceImpl_Factory implements Factory<PersistenceImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public PersistenceImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PersistenceImpl get() {
    // Each call builds a fresh PersistenceImpl and queries the provider again.
    return newInstance(prefsProvider.get());
  }

  public static PersistenceImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new PersistenceImpl_Factory(prefsProvider);
  }

  public static PersistenceImpl newInstance(SharedPreferences prefs) {
    return new PersistenceImpl(prefs);
  }
}
