/*
 * Implements l.d by reading a named system settings string, and adds a helper that appends a value
 * and a separator.
 */
package androidx.compose.runtime;

import android.content.ContentResolver;
import android.provider.Settings;

import com.applovin.impl.sdk.l;

public final class v_2 implements l.d {
    @Override // com.applovin.impl.sdk.l.d
    public final String a(ContentResolver contentResolver, String str) {
        return Settings.System.getString(contentResolver, str);
    }

    /**
     * Changes sb itself as well. For example, "a" with 1 and ',' returns "a1,".
     */
    public static String b(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }
}
