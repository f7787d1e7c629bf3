/*
 * Derives facts about a month from a Calendar, first moving it to day one so the month's length
 * and starting weekday can be read.
 */
package calendar

import androidx.annotation.VisibleForTesting
import com.afollestad.date.data.DayOfWeek
import com.google.android.gms.internal.cast.af
import java.util.Calendar
import kotlin.properties.Delegates

class MonthInfo constructor(
  @VisibleForTesting val calendar: Calendar
) {
    var daysInMonth: Int by Delegates.notNull()
    val firstDay: DayOfWeek
    val weekDays: ArrayList<DayOfWeek>

    init {
        // This mutates the passed calendar, so any caller sharing it sees its day changed to 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        firstDay = af.b(calendar.get(Calendar.DAY_OF_WEEK))
        weekDays = af.a(af.b(calendar.firstDayOfWeek))
    }

}
