/*
 * Walks the file tree from path with the given visit options and depth limit, reporting each entry
 * to the visitor.
 */
package androidx.compose.ui.graphics;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class i {
    public static void e(Path path, Set set, int i, FileVisitor fileVisitor) throws IOException {
        Files.walkFileTree(path, set, i, fileVisitor);
    }
}
