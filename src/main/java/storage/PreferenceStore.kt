/*
 * Gives subclasses two shared DataStore keys, a date formatter and an empty hook they override to
 * react to a written value.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A preferences store of daily records: sets of dates, the count of the sets kept (countKey) and
 * the last value written (VALUE_KEY). onValueSet is the hook that runs after a value is written.
 */
open class PreferenceStore {

    /**
     * A new formatter per call means none is shared between threads. Locale.US keeps the digits
     * ASCII, and the default time zone applies, so millis 0 gives 1970-01-01 in UTC but 1969-12-31
     * in any zone west of it.
     */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    open fun onValueSet(preferences: MutablePreferences, value: String) {}

    companion object {
        /**
         * The keys are shared by every instance, under the names count and value.
         */
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("count")

        @JvmField
        val VALUE_KEY: Preferences.Key<String> = stringPreferencesKey("value")
    }
}
