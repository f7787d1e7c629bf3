/*
 * Returns whatever map.read gives for the composition local, with no caching or fallback of its
 * own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("e0_2")

package androidx.compose.runtime

fun a(map: PersistentCompositionLocalMap, local: CompositionLocal<*>): Any? {
    return map.read(local)
}
