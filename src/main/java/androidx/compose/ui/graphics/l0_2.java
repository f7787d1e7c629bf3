/*
 * Returns the ACES color space ordinal, and creates a symbolic link at path pointing to path2 with
 * the given attributes; any failure throws IOException.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class l0_2 {
    public static int a() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static void c(Path path, Path path2, FileAttribute[] fileAttributeArr) throws IOException {
        Files.createSymbolicLink(path, path2, fileAttributeArr);
    }
}
