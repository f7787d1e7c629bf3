/*
 * Static functions that give Java callers, through the file-level JVM class name e, entry points
 * into a LayoutModifier's intrinsic measurement and Modifier element operations. The functions a
 * to d hand the modifier, scope and measurable to MeasuringIntrinsics, while i to l only call a to
 * d, so each pair returns the same value. The functions e to h cast untyped function objects to
 * the element-typed lambdas that Modifier expects, and m chains a second modifier after the first.
 */
@file:JvmName("e")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * Returns the maximum intrinsic height for the given width. MeasuringIntrinsics measures the
 * wrapped measurable through this modifier to get it.
 */
fun a(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
    return MeasuringIntrinsics.maxHeight(modifier, scope, measurable, width)
}

/**
 * The argument is a height and the result is a width, the reverse of a; c and d follow the same
 * pattern for minimum sizes.
 */
fun b(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
    return MeasuringIntrinsics.maxWidth(modifier, scope, measurable, height)
}

fun c(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
    return MeasuringIntrinsics.minHeight(modifier, scope, measurable, width)
}

fun d(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
    return MeasuringIntrinsics.minWidth(modifier, scope, measurable, height)
}

/**
 * The cast is unchecked and erased at runtime, so a predicate built for another parameter type
 * fails with ClassCastException only when it is applied to an element.
 */
fun e(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
    return modifier.all(predicate as (Modifier.Element) -> Boolean)
}

fun f(modifier: LayoutModifier, predicate: Function1<*, *>): Boolean {
    return modifier.any(predicate as (Modifier.Element) -> Boolean)
}

/**
 * foldIn visits elements from outermost to innermost and passes the accumulator first; h uses
 * foldOut, which runs in the opposite order with the arguments swapped.
 */
fun g(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
    return modifier.foldIn(initial, operation as (Any?, Modifier.Element) -> Any?)
}

fun h(modifier: LayoutModifier, initial: Any?, operation: Function2<*, *, *>): Any? {
    return modifier.foldOut(initial, operation as (Modifier.Element, Any?) -> Any?)
}

/** Same as [a]. */
fun i(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
    return a(modifier, scope, measurable, width)
}

/** Same as [b]. */
fun j(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
    return b(modifier, scope, measurable, height)
}

/** Same as [c]. */
fun k(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int {
    return c(modifier, scope, measurable, width)
}

/** Same as [d]. */
fun l(modifier: LayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int {
    return d(modifier, scope, measurable, height)
}

/**
 * The result applies this modifier first and then other; chaining onto the empty Modifier gives
 * back this modifier unchanged.
 */
fun m(modifier: LayoutModifier, other: Modifier): Modifier {
    return modifier.then(other)
}
