/*
 * Supplies app-wide objects built from the Application passed to the constructor: preferences, the
 * Room database, device and language trackers, a connection observer, and bindings from interfaces
 * to implementations for the repositories, life tracker and winery filter. Persistence feeds
 * several of them. The database callback resets its sync timestamps and token when a destructive
 * migration wipes the database. The device tracker reads its Firebase token, and the language
 * tracker keeps the last known language in it.
 */
package com.evlera.android.vinari.bilovice.logic.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.repository.InfoRepository
import com.evlera.android.vinari.bilovice.data.repository.InfoRepositoryImpl
import com.evlera.android.vinari.bilovice.data.repository.NewsRepository
import com.evlera.android.vinari.bilovice.data.repository.NewsRepositoryImpl
import com.evlera.android.vinari.bilovice.data.repository.UserRepository
import com.evlera.android.vinari.bilovice.data.repository.UserRepositoryImpl
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository
import com.evlera.android.vinari.bilovice.data.repository.WineryRepositoryImpl
import com.evlera.android.vinari.bilovice.data.repository.database.DactylDatabase
import com.evlera.android.vinari.bilovice.data.repository.preferences.PersistenceInterface
import com.evlera.android.vinari.bilovice.data.utils.DeviceTracker
import com.evlera.android.vinari.bilovice.data.utils.LanguageStateTracker
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTracker
import com.evlera.android.vinari.bilovice.logic.app_life.AppLifeTrackerImpl
import com.evlera.android.vinari.bilovice.logic.connection.ConnectionObserver
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter
import com.evlera.android.vinari.bilovice.logic.filter.WineryFilterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module providing app-wide dependencies.
 */
@Module
class AppModule(
    private val application: Application
) {

    /**
     * Provides app-wide context.
     */
    @Provides
    @Singleton
    internal fun provideContext(): Context = application

    /**
     * Uses a private preferences file with a fixed name, one shared instance per component.
     */
    @Provides
    @Singleton
    internal fun provideSharedPreferences(): SharedPreferences =
        application.getSharedPreferences("com.evlera.android.vinari.bilovice-prefs", Context.MODE_PRIVATE)

    /**
     * Provides the main Room database.
     */
    @Provides
    @Singleton
    internal fun provideRoomDatabase(persistence: PersistenceInterface): DactylDatabase =
        Room.databaseBuilder(application, DactylDatabase::class.java, "com.evlera.android.vinari.bilovice-db")
            .addCallback(object : RoomDatabase.Callback() {

                // Room runs this when it drops and recreates the tables because no migration path
                // exists, which fallbackToDestructiveMigration below permits.
                override fun onDestructiveMigration(
                    db: SupportSQLiteDatabase
                ) {
                    super.onDestructiveMigration(db)
                    // The tables have just been emptied, so the sync timestamps are reinitialised
                    // and the access token is cleared to match the wiped data.
                    persistence.initAllSyncTimestamps()
                    persistence.accessToken = null
                }
            })
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Provides the [DeviceTracker] implementation of the [DeviceTracker] interface for acquiring
     * device data in an ease.
     */
    @Provides
    @Singleton
    internal fun provideDeviceTracker(
        languageStateTracker: LanguageStateTracker,
        persistence: PersistenceInterface
    ): DeviceTracker =
        object : DeviceTracker {

            // A window this many dp wide or wider counts as a tablet.
            val TABLET_DP_WIDTH_THRESHOLD = 600

            // The properties are rebuilt on every read, so the token, language and tablet category
            // reflect the state at that moment rather than at injection time.
            override val deviceProperties: DeviceTracker.DeviceProperties
                get() {
                    val firebaseToken = persistence.firebaseToken
                    val osType = OS_TYPE
                    val osVersion = Build.VERSION.RELEASE
                    val make = Build.BRAND
                    val model = Build.MODEL
                    val category = if (isTablet(application)) {
                        CATEGORY_TABLET
                    } else {
                        CATEGORY_PHONE
                    }
                    val systemLanguage = languageStateTracker.getSystemLanguage()

                    return DeviceTracker.DeviceProperties(
                        firebaseToken = firebaseToken,
                        osType = osType,
                        osVersion = osVersion,
                        make = make,
                        model = model,
                        category = category,
                        language = systemLanguage
                    )
                }

            /**
             * We base the tablet definition on the app width, not the screen width. That has an impact
             * when running in split screen or a free form window.
             */
            fun isTablet(context: Context): Boolean {
                val dm = context.resources.displayMetrics
                // Dividing pixels by density gives dp. For example, 1200 px at density 2.0 is 600
                // dp, which meets the threshold and counts as a tablet, while 1080 px at 3.0 is
                // 360 dp and counts as a phone.
                val dpWidth = dm.widthPixels / dm.density

                return dpWidth >= TABLET_DP_WIDTH_THRESHOLD
            }
        }

    /**
     * This provider is unscoped, so each request gets a new tracker. Any saved language lives only
     * in persistence, not in the tracker object.
     */
    @Provides
    internal fun provideLanguageTracker(persistence: PersistenceInterface): LanguageStateTracker =
        object : LanguageStateTracker {

            // Reads the language from a string resource, so it follows whichever locale the system
            // resolves for resources.
            override fun getSystemLanguage(): String =
                application.getString(R.string.system_language)

            // Returns an empty string when no language has been saved yet.
            override fun getAppLanguage(): String =
                persistence.lastKnownLanguage ?: ""

            // Stores the current system language, so later getAppLanguage calls return it until
            // the next refresh.
            override fun refreshSavedLanguage() {
                persistence.lastKnownLanguage = getSystemLanguage()
            }
        }

    /**
     * Binds the interface to its injectable implementation as a singleton. The repositories and
     * the winery filter below follow the same pattern.
     */
    @Provides
    @Singleton
    internal fun provideLifeTracker(impl: AppLifeTrackerImpl): AppLifeTracker = impl

    /**
     * ConnectionObserver is built by hand with the Application, one instance per component.
     */
    @Provides
    @Singleton
    internal fun provideConnectionObserver(): ConnectionObserver = ConnectionObserver(application)

    @Provides
    @Singleton
    internal fun provideUserRepository(impl: UserRepositoryImpl): UserRepository = impl

    @Provides
    @Singleton
    internal fun provideInfoRepository(impl: InfoRepositoryImpl): InfoRepository = impl

    @Provides
    @Singleton
    internal fun provideNewsRepository(impl: NewsRepositoryImpl): NewsRepository = impl

    @Provides
    @Singleton
    internal fun provideWineryRepository(impl: WineryRepositoryImpl): WineryRepository = impl

    @Provides
    @Singleton
    internal fun provideWineryFilter(impl: WineryFilterImpl): WineryFilter = impl
}
