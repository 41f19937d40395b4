/*
 * Sets up process-wide services once at startup. It builds the Dagger component and injects this
 * object's fields, then turns on line-numbered logging in debug builds and sets Coil's default
 * image loader. It also registers activity lifecycle tracking, enables vector resources and
 * subscribes to a Firebase topic. The injected fields are usable only after inject has run in
 * onCreate. Android components that ask the application for an injector receive the dispatching
 * injector.
 */
package com.evlera.android.vinari.bilovice

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderBuilder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker
import com.evlera.android.vinari.bilovice.logic.dagger.AppComponent
import com.evlera.android.vinari.bilovice.logic.dagger.AppModule
import com.evlera.android.vinari.bilovice.logic.dagger.DaggerAppComponent
import com.google.firebase.messaging.FirebaseMessaging
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

class DactylApplication : Application(), HasAndroidInjector
{
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appLifeTracker: AppLifeTracker

    override fun onCreate()
    {
        super.onCreate()

        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .application(this)
                .build()
        // Must run before appLifeTracker is read below, or the lateinit access throws.
        appComponent.inject(this)

        if (BuildConfig.DEBUG_MODE) Timber.plant(LineNumberDebugTree())

        Coil.setDefaultImageLoader {
            ImageLoader(context = this) {
                crossfade(true)
                // The same drawable is shown both while loading and when loading fails.
                placeholder(R.drawable.ic_slipka_translucent)
                error(R.drawable.ic_slipka_translucent)
                componentRegistry {
                    add(SvgDecoder(this@DactylApplication))
                    // ImageDecoderDecoder relies on the platform ImageDecoder from API 28, so
                    // older devices fall back to GifDecoder for animated images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        add(ImageDecoderDecoder())
                    else
                        add(GifDecoder())
                }
            }
        }

        registerActivityLifecycleCallbacks(appLifeTracker.callbacks)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The subscription is requested on every start, with the topic name taken from build
        // config.
        FirebaseMessaging.getInstance().subscribeToTopic(BuildConfig.FIREBASE_TOPIC)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
