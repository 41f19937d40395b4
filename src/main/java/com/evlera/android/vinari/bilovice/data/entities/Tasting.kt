/*
 * Holds one tasting, read from JSON with Moshi, whose day is stored as a date string. happensOn
 * wraps epoch millis in a Calendar and passes it to isToday, which matches on year and day of year
 * only.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.evlera.android.vinari.bilovice.logic.util.toCalendar
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.squareup.moshi.Json
import java.util.Calendar

data class Tasting(
    val id: Long,
    val date: String,
    @Json(name = "id_winery") val wineryId: Long,
    val hasReservation: Boolean,
    val deleted: Boolean
) {

    fun happensOn(day: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = day
        }
        return isToday(calendar)
    }

    /**
     * Time of day is ignored, and the result is false whenever toCalendar gives null for date.
     */
    fun isToday(cal: Calendar): Boolean {
        val calTasting = toCalendar(date, TIME_FORMAT)
        return calTasting != null &&
            cal.get(Calendar.YEAR) == calTasting.get(Calendar.YEAR) &&
            cal.get(Calendar.DAY_OF_YEAR) == calTasting.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Gives null when date cannot be turned into a Calendar.
     */
    fun getFormattedStartDay(format: String): String? = toCalendar(date, TIME_FORMAT)?.let {
        it.timeInMillis.toDisplayTime(format)
    }

    companion object {
        const val TIME_FORMAT = "yyyy-MM-dd"
    }
}
