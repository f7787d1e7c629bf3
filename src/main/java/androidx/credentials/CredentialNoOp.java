package androidx.credentials;

/**
 * Holds an empty static method.
 */
public final class CredentialNoOp {

    /**
     * Takes no arguments and has no effect when called.
     */
    public static void doNothing() {}
}
