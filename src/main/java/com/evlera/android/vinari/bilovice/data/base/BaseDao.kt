/*
 * Common write operations for DAOs. Because T is contravariant, a BaseDao of a supertype can serve
 * where a subtype's is expected.
 */
package com.evlera.android.vinari.bilovice.data.base

interface BaseDao<in T>
{
    fun insert(item: T)

    fun insertAll(items: List<T>)

    fun update(item: T)

    fun updateAll(items: List<T>)

    fun replace(item: T)

    fun replaceAll(items: List<T>)

    fun delete(item: T)

    fun deleteAll(items: List<T>)
}
