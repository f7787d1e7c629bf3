/*
 * Selects behavior by user_query_function_t. switchUserData uses kind 0 so that each source value
 * is re-emitted as its own LiveData. Kind 1 prepares a fixed query on the given connection and
 * resolves all eleven column indexes before reading. It then steps once and maps that row to a
 * UserEntity, or returns null when there is no row. The statement is closed in a finally block on
 * every path once prepared.
 */
package app.user.data

import androidx.lifecycle.MutableLiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.md.playlet.core.database.table.UserEntity

/**
 * Dispatches on user_query_function_t. 0 wraps the argument in a MutableLiveData, 1 reads at most
 * one user row from a SQLiteConnection; any other value is a standard-library lambda that cannot
 * be called from here.
 */
class UserQueryFunction(@JvmField val user_query_function_t: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (user_query_function_t) {
        0 -> {
            // A new MutableLiveData is created on every call, so no state carries over between
            // values. Setting value directly requires the main thread.
            val data = MutableLiveData<Any?>()
            data.value = p1
            data
        }

        1 -> {
            val _sql: String = "SELECT * FROM user limit 1"
            // A non-connection argument throws ClassCastException before prepare, so there is no
            // statement to close yet.
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                // Every index is resolved before stepping, so a schema missing any one column,
                // such as vipType, throws here before any row is read, and finally still closes
                // the statement.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
                val _columnIndexOfNickName: Int = getColumnIndexOrThrow(_stmt, "nickName")
                val _columnIndexOfLoginType: Int = getColumnIndexOrThrow(_stmt, "loginType")
                val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
                val _columnIndexOfAccessTokenExpireTime: Int = getColumnIndexOrThrow(_stmt, "accessTokenExpireTime")
                val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
                val _columnIndexOfVipType: Int = getColumnIndexOrThrow(_stmt, "vipType")
                val _columnIndexOfVipExpireTime: Int = getColumnIndexOrThrow(_stmt, "vipExpireTime")
                val _result: UserEntity?
                if (_stmt.step()) {
                    // Only the text columns are checked for NULL. Numeric columns are read with
                    // getLong, and the Int fields are narrowed with toInt, which keeps the low 32
                    // bits, so 4294967297 becomes 1.
                    _result = UserEntity(
                        userId = _stmt.getLong(_columnIndexOfUserId),
                        email = if (_stmt.isNull(_columnIndexOfEmail)) null else _stmt.getText(_columnIndexOfEmail),
                        avatar = if (_stmt.isNull(_columnIndexOfAvatar)) null else _stmt.getText(_columnIndexOfAvatar),
                        gender = _stmt.getLong(_columnIndexOfGender).toInt(),
                        nickName = if (_stmt.isNull(_columnIndexOfNickName)) null else _stmt.getText(_columnIndexOfNickName),
                        loginType = _stmt.getLong(_columnIndexOfLoginType).toInt(),
                        accessToken = if (_stmt.isNull(_columnIndexOfAccessToken)) null else _stmt.getText(_columnIndexOfAccessToken),
                        accessTokenExpireTime = _stmt.getLong(_columnIndexOfAccessTokenExpireTime),
                        refreshToken = if (_stmt.isNull(_columnIndexOfRefreshToken)) null else _stmt.getText(_columnIndexOfRefreshToken),
                        vipType = _stmt.getLong(_columnIndexOfVipType).toInt(),
                        vipExpireTime = _stmt.getLong(_columnIndexOfVipExpireTime)
                    )
                } else {
                    // An empty user table yields null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                // Runs after success, an empty result, or a thrown exception, so the prepared
                // statement is released on each path.
                _stmt.close()
            }
        }

        // The remaining kind was a lambda inside the Kotlin standard library (kotlin.time).
        else -> throw UnsupportedOperationException("kotlin.time.InstantKt lambda is internal to the standard library")
    }
}
