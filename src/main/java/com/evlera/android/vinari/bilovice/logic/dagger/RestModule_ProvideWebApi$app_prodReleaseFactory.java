/*
 * Provides the RestApi by taking a Retrofit from its provider and handing it to RestModule's
 * provider method, which returns the RestApi. A null result is rejected with a
 * NullPointerException.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideWebApi$app_prodReleaseFactory implements Factory<RestApi> {
    private final RestModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RestModule_ProvideWebApi$app_prodReleaseFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * A Retrofit is requested on every call, so how many Retrofit instances exist depends on how
     * retrofitProvider is scoped, not on this class.
     */
    @Override
    public RestApi get() {
        return provideWebApi$app_prodRelease(module, retrofitProvider.get());
    }

    public static RestModule_ProvideWebApi$app_prodReleaseFactory create(RestModule module, Provider<Retrofit> retrofitProvider) {
        return new RestModule_ProvideWebApi$app_prodReleaseFactory(module, retrofitProvider);
    }

    public static RestApi provideWebApi$app_prodRelease(RestModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideWebApi$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
