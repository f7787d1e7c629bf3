/*
 * Adapter implementing several callback interfaces in one class: the component-factory method a
 * picks a registrar helper by the tag field, apply and invoke each have one fixed target, and
 * static helpers build strings, spans and map entries. Only a reads the tag.
 */
package android.support.v4.media;

import a4.x_2;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Forwards to one of several callbacks, chosen by tag.
 */
public final class TaggedEventFunction implements ListenerSet.Event, androidx.arch.core.util.Function, a4.e {
    public final int tag;

    public TaggedEventFunction(int tag) {
        this.tag = tag;
    }

    public static StringBuilder concatToBuilder(String string, String string2) {
        // Returns the builder rather than a String, so callers can keep appending.
        return new StringBuilder().append(string).append(string2);
    }

    /**
     * Replaces any list already stored under obj; a LinkedHashMap keeps the key's original
     * insertion position when its value is overwritten.
     */
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object obj) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(obj, arrayList);
        return arrayList;
    }

    public static void setStyleSpan(int style, SpannableStringBuilder spannableStringBuilder, int start, int end, int flags) {
        spannableStringBuilder.setSpan(new StyleSpan(style), start, end, flags);
    }

    @Override
    public Object a(x_2 componentContainer) {
        // Only tag 4 reaches the sessions registrar; any other tag falls to the transport
        // registrar.
        switch (this.tag) {
            case 4:
                return FirebaseSessionsRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.c(componentContainer);
        }
    }

    @Override
    public Object apply(Object obj) {
        return y2_2.t((h5_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
    }
}
