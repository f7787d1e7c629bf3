/*
 * Wraps one of two deferred actions as a Runnable over two held objects, chosen by the integer a.
 * Selector 0 hands both objects to DispatchQueue.a. Any other value runs the first object as a
 * Callable and resolves the future reached through the second.
 */
package androidx.lifecycle;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.firebase.concurrent.j_2$a;

import java.util.concurrent.Callable;

// Runs one of two deferred actions on the held pair, chosen by a.
public final class e implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public e(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DispatchQueue.a((DispatchQueue) this.b, (Runnable) this.c);
                return;
            default:
                Callable callable = (Callable) this.b;
                j_2$a completer = (j_2$a) this.c;
                AbstractResolvableFuture abstractResolvableFuture = completer.this$0;
                // Completes the future with the callable's result, or with the thrown Exception if
                // call fails. Errors are not caught.
                try {
                    abstractResolvableFuture.set(callable.call());
                    return;
                } catch (Exception e) {
                    abstractResolvableFuture.setException(e);
                    return;
                }
        }
    }
}
