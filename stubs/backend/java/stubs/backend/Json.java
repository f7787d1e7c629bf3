// Backend replacement (stand-in for the app's server), in stubs/: reading request JSON.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    static JsonObject object(String text) {
        try {
            JsonElement e = text == null || text.isBlank() ? null : parse(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw BackendState.err(40001, "Malformed request body");
        }
    }

    /** The first of the keys that holds a plain value, as text. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static Long lng(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw BackendState.err(40001, "Bad value for " + key);
        }
    }

    static long lng(JsonObject o, String key, long fallback) {
        Long v = lng(o, key);
        return v == null ? fallback : v;
    }

    static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : s.equals("true") || s.equals("1");
    }

    static List<Long> longs(JsonObject o, String... keys) {
        List<Long> list = new ArrayList<>();
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray(k)) list.add(e.getAsLong());
                return list;
            }
        }
        return list;
    }
}
