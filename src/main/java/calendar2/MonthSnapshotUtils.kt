/*
 * Builds a Calendar for the given day of this month and year, keeping the current time of day.
 */
package calendar2

import androidx.annotation.CheckResult
import java.util.Calendar
import java.util.Locale

@CheckResult
internal fun MonthSnapshot.toCalendar(day: Int): Calendar {
    return Calendar.getInstance(Locale.getDefault()).apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, day)
    }
}
