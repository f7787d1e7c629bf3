/*
 * Lifecycle observer that holds an activity and its back-press dispatcher, and hands every
 * lifecycle event, together with both of them, to a static handler on ComponentActivity.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentLifecycleObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher onBackPressedDispatcher;
    public final ComponentActivity componentActivity;
    public ComponentLifecycleObserver(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.componentActivity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Nothing is filtered here, so every event type reaches the handler.
        ComponentActivity.f(this.onBackPressedDispatcher, this.componentActivity, lifecycleOwner, event);
    }
}
