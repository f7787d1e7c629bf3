// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.github.franmontiel:PersistentCookieJar),
// which Maven Central does not serve: keeps persistent cookies in SharedPreferences, one entry a cookie,
// stored in Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            int bar = key.lastIndexOf('|');
            HttpUrl url = bar > 0 ? HttpUrl.parse(key.substring(0, bar)) : null;
            Cookie cookie = url != null && entry.getValue() instanceof String
                    ? Cookie.parse(url, (String) entry.getValue()) : null;
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * Each cookie is stored as its Set-Cookie text, where the library stores its own serialized
     * encoding, so entries written by one are not read back by the other.
     */
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(keyOf(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(keyOf(cookie));
        }
        editor.apply();
    }
}
