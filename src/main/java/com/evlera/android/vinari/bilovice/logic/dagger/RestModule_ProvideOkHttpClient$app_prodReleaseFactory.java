/*
 * Builds an OkHttpClient from three dependencies: SharedPreferences, PersistenceInterface and
 * LanguageStateTracker. It resolves each from its provider and hands them to RestModule's provider
 * method. Its OkHttpClient is the type the Retrofit factory takes, and that Retrofit in turn feeds
 * the RestApi factory.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import android.content.SharedPreferences;

import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
    private final RestModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<PersistenceInterface> persistenceProvider;

    private final Provider<LanguageStateTracker> languageStateTrackerProvider;

    public RestModule_ProvideOkHttpClient$app_prodReleaseFactory(RestModule module, Provider<SharedPreferences> preferencesProvider, Provider<PersistenceInterface> persistenceProvider, Provider<LanguageStateTracker> languageStateTrackerProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.persistenceProvider = persistenceProvider;
        this.languageStateTrackerProvider = languageStateTrackerProvider;
    }

    /**
     * All three providers are resolved before the module method runs, in the order preferences,
     * persistence, language tracker. An exception from any of them ends the call before a client
     * is built, and every call resolves all three again.
     */
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient$app_prodRelease(module, preferencesProvider.get(), persistenceProvider.get(), languageStateTrackerProvider.get());
    }

    public static RestModule_ProvideOkHttpClient$app_prodReleaseFactory create(RestModule module, Provider<SharedPreferences> preferencesProvider, Provider<PersistenceInterface> persistenceProvider, Provider<LanguageStateTracker> languageStateTrackerProvider) {
        return new RestModule_ProvideOkHttpClient$app_prodReleaseFactory(module, preferencesProvider, persistenceProvider, languageStateTrackerProvider);
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException here, so no consumer
     * receives a null client.
     */
    public static OkHttpClient provideOkHttpClient$app_prodRelease(RestModule instance, SharedPreferences preferences, PersistenceInterface persistence, LanguageStateTracker languageStateTracker) {
        return Preconditions.checkNotNull(instance.provideOkHttpClient$app_prodRelease(preferences, persistence, languageStateTracker), "Cannot return null from a non-@Nullable @Provides method");
    }
}
