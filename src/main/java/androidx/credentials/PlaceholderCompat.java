package androidx.credentials;

/**
 * Holds an empty static method.
 */
public final class PlaceholderCompat {
    /**
     * Takes no arguments and has no effect when called.
     */
    public static void doNothing() {}
}
