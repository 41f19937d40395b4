/*
 * Dagger module that builds the HTTP stack in dependency order. First comes an OkHttpClient whose
 * interceptor adds headers, then a Moshi instance. Retrofit is wired to both and given RxJava2
 * call adapters, and last comes the RestApi implementation that Retrofit generates. None of these
 * provide methods carries a scope annotation.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import android.content.SharedPreferences
import com.evlera.android.vinari.bilovice.BuildConfig
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.repository.rest.RestApi
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Module providing the REST client.
 */
@Module
class RestModule {

    companion object {
        private const val HEADER_AUTHORIZATION = "access-token"
        private const val HEADER_LANGUAGE = "Accept-Language"
    }

    /**
     * Sends the stored access token (when there is one) and the system language with every request.
     */
    @Provides
    internal fun provideOkHttpClient(preferences: SharedPreferences, persistence: PersistenceInterface,
                                     languageStateTracker: LanguageStateTracker): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header(HEADER_LANGUAGE, languageStateTracker.getSystemLanguage())
                // The token is read inside the interceptor, so each request picks up the value
                // stored at that moment. A null or empty token sends no access-token header at
                // all, not a blank one.
                persistence.accessToken?.takeIf { it.isNotEmpty() }?.let { request.header(HEADER_AUTHORIZATION, it) }
                chain.proceed(request.build())
            }
            .build()

    /**
     * KotlinJsonAdapterFactory lets Moshi map JSON onto Kotlin classes by reflection, following
     * constructor defaults and nullability.
     */
    @Provides
    internal fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The base URL can be pointed elsewhere with the system property "api.url".
     */
    @Provides
    internal fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("api.url") ?: BuildConfig.API_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Retrofit.create returns a proxy whose methods turn the RestApi annotations into calls on the
     * client above.
     */
    @Provides
    internal fun provideWebApi(retrofit: Retrofit): RestApi = retrofit.create(RestApi::class.java)
}
