/*
 * Exposes three DAO instances under the names serializer, registry and config.
 */
package config

import app.database.AnonymousUserDao
import app.database.LogDao
import app.database.UserDao

interface SavedStateComponents {
    val serializer: UserDao
    val registry: AnonymousUserDao
    val config: LogDao
}
