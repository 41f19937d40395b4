/*
 * Keeps a single-user table. saveUser empties the table and inserts the new user inside one
 * transaction, so at most one row remains after it runs. Reads are offered as a one-shot Single or
 * an observed LiveData.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.android.vinari.bilovice.data.base.BaseDao
import com.evlera.android.vinari.bilovice.data.entities.User

import io.reactivex.Single

@Dao
interface UserDao : BaseDao<User> {
    @Transaction
    @Query("SELECT * FROM User")
    fun getAll(): Single<List<User>>

    @Transaction
    @Query("SELECT * FROM User")
    fun listAll(): LiveData<List<User>>

    @Transaction
    @Query("DELETE FROM User")
    fun deleteAll()

    @Transaction
    fun saveUser(user: User) {
        // Deleting first keeps the previous user from lingering next to the new one.
        deleteAll()
        insert(user)
    }
}
