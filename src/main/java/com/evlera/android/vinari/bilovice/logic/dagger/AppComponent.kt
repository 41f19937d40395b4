/*
 * The root singleton Dagger component gathers the injection, builder, app, persistence, REST and
 * per-screen view-model modules into one graph. It is created through the nested Builder, which
 * needs the Application and an AppModule before build(). It then injects the application and the
 * two activities directly.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import android.app.Application
import com.evlera.android.vinari.bilovice.DactylApplication
import com.evlera.android.vinari.bilovice.ui.login.LoginActivity
import com.evlera.android.vinari.bilovice.ui.main.MainActivity
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * Dagger component for accessing our dependencies around the application.
 */
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivitiesBuilderModule::class,
        FragmentBuilderModule::class,
        AppModule::class,
        DaggerViewModelFactoryModule::class,
        PersistenceModule::class,
        RestModule::class,
        MainModule::class,
        WineryListModule::class,
        NewsListModule::class,
        InfoModule::class,
        WineryDetailModule::class,
        VineyardListModule::class,
        VineyardDetailModule::class,
        LoginModule::class
    ]
)
@Singleton
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Puts the given Application into the graph as is, so anything that asks for Application
         * receives this instance.
         */
        @BindsInstance
        fun application(application: Application): Builder
        /**
         * AppModule takes a constructor argument, so Dagger cannot create it and this instance
         * must be passed before build().
         */
        fun appModule(appModule: AppModule): Builder
        fun build(): AppComponent
    }

    fun inject(app: DactylApplication)
    fun inject(loginActivity: LoginActivity)
    fun inject(mainActivity: MainActivity)
}
