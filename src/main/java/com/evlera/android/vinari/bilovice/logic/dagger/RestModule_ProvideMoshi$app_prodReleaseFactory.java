/*
 * Supplies the Moshi instance by calling RestModule's provider method with no arguments and
 * refusing a null result.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideMoshi$app_prodReleaseFactory implements Factory<Moshi> {
    private final RestModule module;

    public RestModule_ProvideMoshi$app_prodReleaseFactory(RestModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return provideMoshi$app_prodRelease(module);
    }

    public static RestModule_ProvideMoshi$app_prodReleaseFactory create(RestModule module) {
        return new RestModule_ProvideMoshi$app_prodReleaseFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message if the module
     * method returns null, so a caller never receives a null Moshi.
     */
    public static Moshi provideMoshi$app_prodRelease(RestModule instance) {
        return Preconditions.checkNotNull(instance.provideMoshi$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
