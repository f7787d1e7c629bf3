/*
 * Models the cells of a month grid as either a weekday header or a day cell tied to a
 * MonthSnapshot.
 */
package calendar

import calendar2.MonthSnapshot
import com.afollestad.date.data.DayOfWeek

sealed class CalendarItem {

    data class WeekHeader(
        val dayOfWeek: DayOfWeek
    ) : CalendarItem()

    data class DayOfMonth constructor(
        val dayOfWeek: DayOfWeek,
        val month: MonthSnapshot,
        val date: Int,
        val isSelected: Boolean,
    ) : CalendarItem() {
        /**
         * Builds a placeholder cell with date -1 that is not selected.
         */
        constructor(
            dayOfWeek: DayOfWeek, month: MonthSnapshot
        ) : this(dayOfWeek, month, date = -1, isSelected = false)
    }
}
