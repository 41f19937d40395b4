/*
 * Binds PersistenceInterface to PersistenceImpl without a scope here, so each request gets
 * whatever instance Dagger produces for PersistenceImpl.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceImpl
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import dagger.Module
import dagger.Provides

@Module
class PersistenceModule {

    @Provides
    internal fun providePersistenceInterface(impl: PersistenceImpl): PersistenceInterface = impl
}
