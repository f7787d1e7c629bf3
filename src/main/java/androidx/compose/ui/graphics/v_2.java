/*
 * Reads component index 3 of a platform Color as a float.
 */
package androidx.compose.ui.graphics;

public final class v_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(3);
    }
}
