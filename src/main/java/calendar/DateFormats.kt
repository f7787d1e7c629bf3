/*
 * Holds four SimpleDateFormat patterns, for month-year, year, weekday-date and month labels, each
 * bound to the default locale when constructed.
 */
package calendar

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormats constructor() {

  val monthYearFormat: SimpleDateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

  val yearFormat: SimpleDateFormat = SimpleDateFormat("yyyy", Locale.getDefault())

  val weekdayDateFormat: SimpleDateFormat = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())

  val monthFormat: SimpleDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
}
