package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.Accommodation

@Dao
interface AccommodationDao : BaseDao<Accommodation> {
    @Transaction
    @Query("DELETE FROM Accommodation")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM Accommodation")
    fun listAll(): LiveData<List<Accommodation>>

    @Transaction
    @Query("DELETE FROM Accommodation where deleted = 1 OR `full` = 1 OR dateTo < :pastThreshold")
    fun deleteRedundant(pastThreshold: String)

    /**
     * Inserts first, then drops every deleted or full row and every one that ended before
     * pastThreshold, a date such as "2024-05-01". Both steps run in one transaction, so observers
     * never see a half-applied set. onDone runs inside that transaction.
     */
    @Transaction
    fun overrideData(data: List<Accommodation>, pastThreshold: String, onDone: (() -> Unit)? = null) {
        insertAll(data)
        deleteRedundant(pastThreshold)
        onDone?.invoke()
    }
}
