package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.WineryCategory

import io.reactivex.Single

/**
 * Winery category DAO.
 */
@Dao
interface WineryCategoryDao : BaseDao<WineryCategory> {

    /**
     * Lists all winery categories.
     */
    @Query("SELECT * FROM wineryCategory WHERE isDeleted = 0")
    fun listAll(): LiveData<List<WineryCategory>>

    /**
     * Lists all winery categories.
     */
    @Query("SELECT * FROM wineryCategory WHERE isDeleted = 0")
    fun listAllSingle(): Single<List<WineryCategory>>

    /**
     * Deletes items marked as deleted
     */
    @Query("DELETE FROM wineryCategory WHERE isDeleted = 1")
    fun deleteDeleted()

    /**
     * Removes every row, including rows not yet marked as deleted, unlike deleteDeleted which
     * keeps live rows.
     */
    @Query("DELETE FROM wineryCategory")
    fun deleteAll()

    /**
     * Saves new set of categories and clean up older ones.
     */
    fun overrideData(data: List<WineryCategory>, onDone: (() -> Unit)? = null) {
        // Insert first so rows arriving with isDeleted = 1 are written and then purged by the next
        // step; reversing the order would leave those rows in the table.
        insertAll(data)
        deleteDeleted()
        // Runs synchronously after both steps, so the callback sees the table already cleaned up.
        onDone?.invoke()
    }
}
