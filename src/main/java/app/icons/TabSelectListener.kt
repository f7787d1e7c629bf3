package app.icons

/**
 * Listener type of a vertical tab strip's selection.
 */
interface TabSelectListener
