/*
 * Runnable holding two arguments and a tag, all fixed in the constructor. run casts both arguments
 * to the types its tag's branch expects and calls one static callback, except for tag 2, which
 * runs a Runnable and completes a future.
 */
package androidx.activity;

import android.content.Context;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.applovin.impl.n7_2;
import com.google.firebase.concurrent.j_2$a;

import io.appmetrica.analytics.impl.Jg;
import io.appmetrica.analytics.impl.cb_2;

public final class TaggedRunnableWithArg implements Runnable {
    public final Object first;
    public final Object second;
    public final int tag;

    public TaggedRunnableWithArg(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ComponentActivity.a((ComponentActivity) this.first, (OnBackPressedDispatcher) this.second);
                return;
            case 1:
                n7_2.c((Context) this.first, (String) this.second);
                return;
            case 2:
                Runnable runnable = (Runnable) this.first;
                AbstractResolvableFuture future = ((j_2$a) this.second).this$0;
                // completes the future with the runnable's outcome
                try {
                    runnable.run();
                    // set(null) runs only if run returned normally, so each run completes the
                    // future in exactly one way.
                    future.set(null);
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            default:
                cb_2.a((Jg) this.first, (cb_2) this.second);
                return;
        }
    }
}
