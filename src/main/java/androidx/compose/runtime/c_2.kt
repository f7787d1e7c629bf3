/*
 * Functions a through i each pass their single value to composer.changed and return its Boolean
 * unchanged, with one overload per primitive type plus Any?. j returns the hash of the composer's
 * compositeKeyHashCode, and k through t have empty bodies and do nothing when called.
 */
@file:JvmName("c_2")

package androidx.compose.runtime

@ComposeCompilerApi
fun a(composer: Composer, value: Byte): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun b(composer: Composer, value: Char): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun c(composer: Composer, value: Double): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun d(composer: Composer, value: Float): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun e(composer: Composer, value: Int): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun f(composer: Composer, value: Long): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun g(composer: Composer, value: Short): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun h(composer: Composer, value: Boolean): Boolean {
    return composer.changed(value)
}

@ComposeCompilerApi
fun i(composer: Composer, value: Any?): Boolean {
    return composer.changed(value)
}

@OptIn(InternalComposeApi::class)
fun j(composer: Composer): Int {
    // Calling hashCode on compositeKeyHashCode always yields an Int, whatever type the key itself
    // has, so callers get a 32-bit value.
    return composer.compositeKeyHashCode.hashCode()
}

@ComposeCompilerApi
fun k() {
}

@InternalComposeApi
fun l() {
}

@InternalComposeApi
fun m() {
}

@InternalComposeApi
@Deprecated(message = "Prefer the higher-precision compositeKeyHashCode instead", replaceWith = ReplaceWith("compositeKeyHashCode"))
fun n() {
}

@ComposeCompilerApi
fun o() {
}

@ComposeCompilerApi
fun p() {
}

@ComposeCompilerApi
fun q() {
}

@InternalComposeApi
fun r() {
}

@ComposeCompilerApi
fun s() {
}

@ComposeCompilerApi
fun t() {
}
