@file:JvmName("w0_2")

package androidx.compose.runtime

// Merge helpers for SnapshotMutationPolicy; no merge is offered

fun a(policy: SnapshotMutationPolicy<*>, conflict: Any?, immutable: Any?, appliedSnapshot: Any?): Any? = null

/**
 * Returns null for every input, because it delegates to a.
 */
fun b(policy: SnapshotMutationPolicy<*>, conflict: Any?, immutable: Any?, appliedSnapshot: Any?): Any? = a(policy, conflict, immutable, appliedSnapshot)
