package androidx.compose.ui.graphics.drawscope

/**
 * Draw scope that can also draw the content it wraps.
 */
interface ContentDrawScope : DrawScope {
    /**
     * Draws the wrapped content.
     */
    public fun drawContent()
}
