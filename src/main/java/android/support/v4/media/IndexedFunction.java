/*
 * Adapter implementing several callback interfaces: apply forwards to a static helper chosen by
 * the tag set at construction, invoke signals an AudioOutput.Listener, and the static helpers
 * build strings.
 */
package android.support.v4.media;

import android.app.Activity;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import com.applovin.impl.h5_2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Nn;

import kotlin.ranges.IntRange;

/**
 * Forwards to one of several callbacks, chosen by tag.
 */
public final class IndexedFunction implements ListenerSet.Event, androidx.arch.core.util.Function,FunctionWithThrowable{
    public final int tag;
    public IndexedFunction(int tag){this.tag = tag;}
    public static String appendBoth(StringBuilder sb, String first, String second){
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
    /**
     * Adds value to the range's upper bound, so for 1..10 and value 3 the result is 13.
     */
    public static int addEndInclusive(int value, IntRange range){
        return range.getEndInclusive().intValue() + value;
    }

    @Override
    public Object apply(Object a) {
        // Tag 2 casts the argument to h5_2, and every other tag casts it to Activity, so an
        // argument of the other type throws ClassCastException.
        switch (this.tag){
            case 2: return com.applovin.impl.sdk.ad.b.t((h5_2)a);
            default: return Nn.b((Activity)a);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onOffloadDataRequest();
    }

    public static String joinWithComma(CharSequence[] out) {
        StringBuilder sb = new StringBuilder();
        int length = out.length;
        // An empty array yields an empty string; otherwise commas go only between elements, so
        // {"a","b","c"} gives "a,b,c".
        if (length > 0) {
            sb.append(out[0]);
            for (int i = 1; i < length; i++) {
                sb.append((CharSequence) ",");
                sb.append(out[i]);
            }
        }
        return sb.toString();
    }
}
