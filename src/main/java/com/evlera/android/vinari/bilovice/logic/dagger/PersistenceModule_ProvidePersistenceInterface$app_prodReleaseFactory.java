/*
 * Supplies PersistenceInterface by taking a PersistenceImpl from its provider, passing it to
 * PersistenceModule's provider method and rejecting a null result. The instance method get() and
 * the static method follow the same path. The static form lets a caller that already holds a
 * module and an impl skip the Provider wrapper.
 */
package com.evlera.android.vinari.bilovice.logic.dagger;

import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceImpl;
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory implements Factory<PersistenceInterface> {
    private final PersistenceModule module;

    private final Provider<PersistenceImpl> implProvider;

    public PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory(PersistenceModule module, Provider<PersistenceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Nothing is cached here: every get() asks implProvider again and calls the module method
     * again, so whether the same instance comes back depends on those two.
     */
    @Override
    public PersistenceInterface get() {
        return providePersistenceInterface$app_prodRelease(module, implProvider.get());
    }

    public static PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory create(PersistenceModule module, Provider<PersistenceImpl> implProvider) {
        return new PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory(module, implProvider);
    }

    public static PersistenceInterface providePersistenceInterface$app_prodRelease(PersistenceModule instance, PersistenceImpl impl) {
        return Preconditions.checkNotNull(instance.providePersistenceInterface$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
