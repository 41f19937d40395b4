/*
 * Describes a vintner event over the dates dateFrom to dateTo, with a start and end time, read
 * from JSON with Moshi under snake_case keys. happensOn wraps epoch millis in a Calendar and
 * passes it to isToday, which checks whether that day falls inside the inclusive date range.
 * getFormattedStartDay and getTimeRange reformat the stored strings with toCalendar and
 * toDisplayTime.
 */
package com.evlera.android.vinari.bilovice.data.entities

import com.evlera.android.vinari.bilovice.logic.util.toCalendar
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.squareup.moshi.Json
import java.util.Calendar

data class VintnerEvent(
    val id: Long,
    @Json(name = "date_from") val dateFrom: String,
    @Json(name = "date_to") val dateTo: String,
    @Json(name = "time_from") val timeFrom: String,
    @Json(name = "time_to") val timeTo: String,
    @Json(name = "wineries_ids") val wineryIds: List<Long>?,
    val deleted: Boolean
) {

    fun happensOn(day: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = day
        }
        return isToday(calendar)
    }

    /**
     * Year is compared first and day of year only when years are equal, so a range can cross a
     * year end. With a range from day 364 of one year to day 2 of the next, day 1 of the next year
     * passes: its year is above the start year, and at the end year 1 is not above 2. A bound that
     * toCalendar cannot parse gives false.
     */
    fun isToday(cal: Calendar): Boolean {
        val calFrom = toCalendar(dateFrom, DATE_FORMAT)
        if (calFrom == null || cal.get(Calendar.YEAR) < calFrom.get(Calendar.YEAR) ||
            (cal.get(Calendar.YEAR) == calFrom.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) < calFrom.get(Calendar.DAY_OF_YEAR))
        ) return false
        val calTo = toCalendar(dateTo, DATE_FORMAT)
        return !(calTo == null || cal.get(Calendar.YEAR) > calTo.get(Calendar.YEAR) ||
            (cal.get(Calendar.YEAR) == calTo.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) > calTo.get(Calendar.DAY_OF_YEAR))
        )
    }

    fun getFormattedStartDay(format: String): String? = toCalendar(dateFrom, DATE_FORMAT)?.let {
        it.timeInMillis.toDisplayTime(format)
    }

    /**
     * Both times must format. If either one yields null, the whole result is null rather than a
     * half-filled pair.
     */
    fun getTimeRange(timeFormat: String): Pair<String, String>? {
        val calFrom by lazy { toCalendar(timeFrom, TIME_FORMAT) }
        val calTo by lazy { toCalendar(timeTo, TIME_FORMAT) }
        val timeFromFormatted = calFrom?.timeInMillis?.toDisplayTime(timeFormat)
        val timeToFormatted = calTo?.timeInMillis?.toDisplayTime(timeFormat)

        return if(timeFromFormatted == null || timeToFormatted == null) null else Pair(timeFromFormatted, timeToFormatted)
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * The hour pattern is HH, which reads 0 to 23.
         */
        const val TIME_FORMAT = "HH:mm:ss"
    }
}
