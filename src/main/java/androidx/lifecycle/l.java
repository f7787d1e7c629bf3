/*
 * Static helper that returns the lifecycle held by the given registry owner.
 */
package androidx.lifecycle;

public final class l {
    public static Lifecycle a(LifecycleRegistryOwner lifecycleRegistryOwner) {
        return lifecycleRegistryOwner.getLifecycle();
    }
}
