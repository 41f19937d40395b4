package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.WineryReference

import io.reactivex.Single

/**
 * Winery DAO.
 */
@Dao
interface WineryDao : BaseDao<WineryReference> {

    /**
     * Lists all wineries.
     */
    @Query("SELECT * FROM winery WHERE isDeleted = 0")
    fun listAll(): LiveData<List<WineryReference>>

    /**
     * Lists all wineries as Single.
     */
    @Query("SELECT * FROM winery WHERE isDeleted = 0")
    fun listAllSingle(): Single<List<WineryReference>>

    /**
     * Deletes items marked as deleted
     */
    @Query("DELETE FROM winery WHERE isDeleted = 1")
    fun deleteDeleted()

    /**
     * Removes every row regardless of the isDeleted flag.
     */
    @Query("DELETE FROM winery")
    fun deleteAll()

    /**
     * Saves new set of items and clean up older ones.
     */
    fun overrideData(data: List<WineryReference>, onDone: (() -> Unit)? = null) {
        // Inserting before deleteDeleted lets incoming rows flagged as deleted be stored and then
        // removed in the same pass.
        insertAll(data)
        deleteDeleted()
        // Invoked only after the insert and the cleanup have both returned.
        onDone?.invoke()
    }
}
