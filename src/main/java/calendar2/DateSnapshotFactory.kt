/*
 * Reads month, day and year from a Calendar into a DateSnapshot.
 */
package calendar2

import androidx.annotation.CheckResult
import java.util.Calendar

@CheckResult
internal fun Calendar.toDateSnapshot(): DateSnapshot {
    return DateSnapshot(get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), get(Calendar.YEAR))
}
