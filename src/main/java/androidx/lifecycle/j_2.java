/*
 * Adapts a lifecycle observer to the held channel: each state change passes the channel, owner and
 * event unchanged to LifecycleKt$eventFlow$1.f.
 */
package androidx.lifecycle;

import kotlinx.coroutines.channels.p;

// Forwards lifecycle events to the held channel.
public final class j_2 implements LifecycleEventObserver {
    public final p a;

    public j_2(p channel) {
        this.a = channel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleKt$eventFlow$1.f(this.a, lifecycleOwner, event);
    }
}
