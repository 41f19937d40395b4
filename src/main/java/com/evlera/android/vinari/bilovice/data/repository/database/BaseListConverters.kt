/*
 * Lets Room store list columns as single text values. String lists go through Moshi as a JSON
 * array, so items may contain any characters. Long, Int and Double lists are joined with a fixed
 * separator and split back on read. On read, pieces that fail to parse are silently dropped. Null
 * maps to null in both directions.
 */
package com.evlera.android.vinari.bilovice.data.repository.database

import androidx.room.TypeConverter

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

/**
 * Type converters for Room
 */
class BaseListConverters {
    /**
     * One Moshi instance is built per converter object and reused by both string-list converters.
     */
    val moshi: Moshi = Moshi.Builder().build()


    @TypeConverter
    fun stringListToString(input: List<String>?): String? {
        return input?.let {
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            moshi.adapter<List<String>>(type).toJson(input)
        }
    }

    @TypeConverter
    @Throws(IOException::class)
    fun stringToStringList(input: String?): List<String>? {
        return input?.let {
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            // Malformed JSON in the column makes fromJson throw, which is why IOException is
            // declared.
            moshi.adapter<List<String>>(type).fromJson(input)
        }
    }

    @TypeConverter
    fun longListToString(input: List<Long>?): String? {
        // For example, [1, 2] becomes "1-*-2", and an empty list becomes "".
        return input?.joinToString(STRING_SEPARATOR)
    }

    @TypeConverter
    fun stringToLongList(input: String?): List<Long>? {
        // "" splits to [""], which fails to parse and is filtered out, so an empty list survives
        // the round trip. "1-*-x-*-3" reads back as [1, 3].
        return input?.split(STRING_SEPARATOR)?.map { it.toLongOrNull() }?.filterNotNull()
    }

    @TypeConverter
    fun intListToString(input: List<Int>?): String? {
        return input?.joinToString(STRING_SEPARATOR)
    }

    @TypeConverter
    fun stringToIntList(input: String?): List<Int>? {
        return input?.split(STRING_SEPARATOR)?.map { it.toIntOrNull() }?.filterNotNull()
    }

    @TypeConverter
    fun doubleListToString(input: List<Double>?): String? {
        return input?.joinToString(STRING_SEPARATOR)
    }

    @TypeConverter
    fun stringToDoubleList(input: String?): List<Double>? {
        // A negative value still round-trips: [1.0, -2.0] joins to "1.0-*--2.0", which splits on
        // "-*-" into "1.0" and "-2.0".
        return input?.split(STRING_SEPARATOR)?.map { it.toDoubleOrNull() }?.filterNotNull()
    }


    companion object {
        /**
         * The numeric converters depend on this text never occurring inside a number's string
         * form.
         */
        private const val STRING_SEPARATOR = "-*-"
    }
}
