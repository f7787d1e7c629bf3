/*
 * Keeps a date as month, day and year, turns it back into a Calendar and orders snapshots by year,
 * then month, then day.
 */
package calendar2

import androidx.annotation.CheckResult
import java.util.Calendar
import java.util.Locale

/**
 * Saves state of the date at a specific point in the time.
 */
internal data class DateSnapshot(
    val month: Int,
    val day: Int,
    val year: Int
) {

    /**
     * Constructs a [Calendar] instance from the snapshot.
     */
    @CheckResult
    fun toCalendar(): Calendar {
        // Begins at the current instant, so the time of day stays as it is now.
        return Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    operator fun compareTo(other: DateSnapshot): Int {
        val (otherMonth, otherDay, otherYear) = other

        // Every unequal case not caught as earlier returns 1; in the same year, month 0 day 31
        // against month 1 day 1 gives -1.
        return when {
            (month == otherMonth &&
                    year == otherYear &&
                    day == otherDay) -> 0
            year < otherYear -> -1
            (year == otherYear && month < otherMonth) -> -1
            (year == otherYear && month == otherMonth && day < otherDay) -> -1
            else -> 1
        }
    }
}
