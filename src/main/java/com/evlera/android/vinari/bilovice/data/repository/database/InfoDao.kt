/*
 * Gives access to the Info table through LiveData reads, a one-shot Single read and a Completable
 * that toggles the read flag. overrideData replaces the whole table in one transaction, so rows
 * absent from the new list disappear.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.Info

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface InfoDao : BaseDao<Info> {
    @Transaction
    @Query("SELECT * FROM Info WHERE id = :id")
    fun listWithId(id: Long): LiveData<List<Info>>

    @Transaction
    @Query("SELECT * FROM Info")
    fun listAll(): LiveData<List<Info>>

    @Transaction
    @Query("SELECT * FROM Info")
    fun listAllSingle(): Single<List<Info>>

    @Transaction
    @Query("DELETE FROM Info")
    fun deleteAll()

    /**
     * The returned Completable runs the update only when it is subscribed.
     */
    @Transaction
    @Query("UPDATE Info SET read = :read WHERE id = :id")
    fun setRead(id: Long, read: Boolean): Completable

    @Transaction
    fun overrideData(data: List<Info>, onDone: (() -> Unit)? = null) {
        // Clearing before inserting makes the table equal the supplied list. Because this runs
        // inside the transaction, observers never see the empty interim state.
        deleteAll()
        insertAll(data)
        onDone?.invoke()
    }
}
