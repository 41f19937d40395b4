/*
 * Declares the app's Room database with eight entity tables at schema version 2. Every list-typed
 * column in those entities is converted through BaseListConverters. Room generates the
 * implementation and each abstract DAO getter, so callers reach all tables only through these
 * accessors.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.evlera.android.vinari.bilovice.data.entities.Accommodation
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.entities.Tasting
import com.evlera.android.vinari.bilovice.data.entities.User
import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent
import com.evlera.android.vinari.bilovice.data.entities.Winery
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory

/**
 * The database
 */
@Database(
    entities = [
        Accommodation::class,
        Info::class,
        News::class,
        Tasting::class,
        User::class,
        VintnerEvent::class,
        WineryCategory::class,
        Winery::class
    ],
    version = 2
)
/**
 * Registering the converters at database level makes them available to every entity and DAO listed
 * here.
 */
@TypeConverters(BaseListConverters::class)
abstract class DactylDatabase : RoomDatabase() {
    /**
     * Room supplies the body of each accessor. If any listed entity's columns change, Room expects
     * the version above to be raised, with a migration.
     */
    abstract fun accommodationDao(): AccommodationDao
    abstract fun infoDao(): InfoDao
    abstract fun newsDao(): NewsDao
    abstract fun tastingDao(): TastingDao
    abstract fun userDao(): UserDao
    abstract fun vintnerEventDao(): VintnerEventsDao
    abstract fun wineryCategoryDao(): WineryCategoryDao
    abstract fun wineryDao(): WineryDao
}
