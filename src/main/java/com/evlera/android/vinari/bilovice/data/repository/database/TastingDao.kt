/*
 * Stores tastings and prunes them during each overrideData. New rows are inserted first, then any
 * row that is soft-deleted or whose `to` value lies before the current time is deleted in one
 * statement. The current time is formatted with Tasting.TIME_FORMAT so it matches the stored
 * column text.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.Tasting
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime

import java.util.Calendar

@Dao
interface TastingDao : BaseDao<Tasting> {
    @Transaction
    @Query("SELECT * FROM Tasting")
    fun listAll(): LiveData<List<Tasting>>

    @Transaction
    @Query("DELETE FROM Tasting WHERE deletedAt IS NOT NULL")
    fun deleteDeleted()

    /**
     * The comparison is textual, so it orders by time only when the stored format puts larger
     * units first, as in "yyyy-MM-dd".
     */
    @Transaction
    @Query("DELETE FROM Tasting WHERE `to` < :now")
    fun deleteObsolete(now: String)

    /**
     * This combines the deleteDeleted and deleteObsolete conditions into a single statement.
     */
    @Transaction
    @Query("DELETE FROM Tasting WHERE deletedAt IS NOT NULL OR `to` < :now")
    fun deleteIrrelevant(now: String)

    @Transaction
    @Query("DELETE FROM Tasting")
    fun deleteAll()

    @Transaction
    fun overrideData(data: List<Tasting>, onDone: (() -> Unit)? = null) {
        insertAll(data)
        // The timestamp is taken after the insert and inside the transaction, so freshly inserted
        // past tastings are pruned too.
        val now = Calendar.getInstance().timeInMillis.toDisplayTime(Tasting.TIME_FORMAT)
        deleteIrrelevant(now)
        onDone?.invoke()
    }
}
