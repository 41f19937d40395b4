/*
 * Provides Retrofit by resolving an OkHttpClient and a Moshi from their providers and passing both
 * to RestModule's provider method. It sits between the client and Moshi factories on one side and
 * the RestApi factory, which takes a Provider of Retrofit, on the other.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
    private final RestModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Moshi> moshiProvider;

    public RestModule_ProvideRetrofit$app_prodReleaseFactory(RestModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * The client is obtained before Moshi, so a failure while building the client stops the call
     * before Moshi is requested. Each call fetches both anew.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit$app_prodRelease(module, okHttpClientProvider.get(), moshiProvider.get());
    }

    public static RestModule_ProvideRetrofit$app_prodReleaseFactory create(RestModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        return new RestModule_ProvideRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, moshiProvider);
    }

    public static Retrofit provideRetrofit$app_prodRelease(RestModule instance, OkHttpClient okHttpClient, Moshi moshi) {
        return Preconditions.checkNotNull(instance.provideRetrofit$app_prodRelease(okHttpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
