/*
 * Stores vintner events. overrideData inserts the new rows, removes soft-deleted ones, then
 * removes events whose `to` text sorts before the current time formatted with
 * VintnerEvent.DATE_FORMAT, all in one transaction. The result matches the tasting pruning, done
 * as two statements.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime

import io.reactivex.Single

import java.util.Calendar

@Dao
interface VintnerEventsDao : BaseDao<VintnerEvent> {
    @Transaction
    @Query("SELECT * FROM VintnerEvent")
    fun listAll(): LiveData<List<VintnerEvent>>

    @Transaction
    @Query("SELECT * FROM VintnerEvent")
    fun listAllSingle(): Single<List<VintnerEvent>>

    @Transaction
    @Query("DELETE FROM VintnerEvent WHERE deletedAt IS NOT NULL")
    fun deleteDeleted()

    /**
     * This is a string comparison, so `to` must be stored in the same DATE_FORMAT as the argument
     * for the date order to hold.
     */
    @Transaction
    @Query("DELETE FROM VintnerEvent WHERE `to` < :now")
    fun deleteObsolete(now: String)

    @Transaction
    @Query("DELETE FROM VintnerEvent")
    fun deleteAll()

    @Transaction
    fun overrideData(data: List<VintnerEvent>, onDone: (() -> Unit)? = null) {
        insertAll(data)
        deleteDeleted()
        // The time is computed inside the transaction after the inserts, so new rows that have
        // already ended are dropped as well.
        val now = Calendar.getInstance().timeInMillis.toDisplayTime(VintnerEvent.DATE_FORMAT)
        deleteObsolete(now)
        onDone?.invoke()
    }
}
