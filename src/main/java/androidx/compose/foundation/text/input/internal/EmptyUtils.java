/*
 * Holds only an empty static method that does nothing.
 */
package androidx.compose.foundation.text.input.internal;

public final class EmptyUtils {
    public static void noOp() {
    }
}
