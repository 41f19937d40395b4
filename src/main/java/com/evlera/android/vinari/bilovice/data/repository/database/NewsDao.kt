/*
 * Gives access to the News table with reads as LiveData or Single and a Completable read-flag
 * update. Unlike Info, overrideData merges rather than replaces. It inserts the given rows, then
 * purges every row with deletedAt set, so items missing from the new list remain stored.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.News

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface NewsDao : BaseDao<News> {
    @Transaction
    @Query("SELECT * FROM News WHERE id = :id")
    fun listWithId(id: Long): LiveData<List<News>>

    @Transaction
    @Query("SELECT * FROM News")
    fun listAll(): LiveData<List<News>>

    @Transaction
    @Query("SELECT * FROM News")
    fun listAllSingle(): Single<List<News>>

    /**
     * This removes soft-deleted news, meaning rows whose deletedAt column is filled.
     */
    @Transaction
    @Query("DELETE FROM News WHERE deletedAt IS NOT NULL")
    fun deleteDeleted()

    @Transaction
    @Query("DELETE FROM News")
    fun deleteAll()

    @Transaction
    @Query("UPDATE News SET read = :read WHERE id = :id")
    fun setRead(id: Long, read: Boolean): Completable

    @Transaction
    fun overrideData(data: List<News>, onDone: (() -> Unit)? = null) {
        insertAll(data)
        // The purge runs after the insert so that a row arriving with deletedAt set is removed in
        // the same transaction.
        deleteDeleted()
        onDone?.invoke()
    }
}
