/*
 * Static helpers that append to a caller-owned StringBuilder or put a new empty list into a map;
 * no state is kept between calls.
 */
package android.support.v4.media;

import androidx.compose.ui.graphics.Color;

import java.util.ArrayList;
import java.util.Map;

public final class CollectionHelper {
    public CollectionHelper() {
    }
    public static String appendIntThenString(StringBuilder sb, String string, int i){
        sb.append(i);
        sb.append(string);

        // Returns the builder's full text, so with prior content "a", i = 5 and string "b" the
        // result is "a5b".
        return sb.toString();
    }
    public static ArrayList putNewList(Object obj, Map map){
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    public static void appendColor(long colorCode, String suffix, StringBuilder sb) {
        sb.append(Color.toString_impl(colorCode));
        sb.append(suffix);
    }
}
