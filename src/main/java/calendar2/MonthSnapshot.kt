package calendar2

/**
 * Saves state of the month at a specific point in the time.
 */
internal data class MonthSnapshot(
    val month: Int,
    val year: Int
)
