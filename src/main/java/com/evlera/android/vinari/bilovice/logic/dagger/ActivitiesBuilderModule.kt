/*
 * Registers Dagger-generated injector subcomponents for the login and main activities, so each can
 * be injected through the Android injection mechanism.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import com.evlera.android.vinari.bilovice.ui.login.LoginActivity
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivitiesBuilderModule {

    /**
     * The login injector installs LoginModule, which adds LoginViewModel to the view-model map.
     */
    @ContributesAndroidInjector(modules = [LoginModule::class])
    public abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector(modules = [MainModule::class])
    public abstract fun bindMainActivity(): MainActivity
}
