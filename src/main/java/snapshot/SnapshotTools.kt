/*
 * Declares top-level hooks with the Compose snapshot tooling observer signatures; each body is
 * empty, and createInstanceObservers returns null whatever its arguments. The file-level opt-in
 * covers the experimental types for every function here.
 */
@file:OptIn(ExperimentalComposeRuntimeApi::class)

package snapshot

import androidx.compose.runtime.ExperimentalComposeRuntimeApi

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.tooling.SnapshotInstanceObservers
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver

fun observeSnapshotSet(
    observer: SnapshotObserver,
    snapshot: Snapshot,
    set: Set<Any>
) {}

fun observeSnapshotInstance(
    observer: SnapshotObserver,
    snapshot: Snapshot,
    instance: Snapshot,
    observers: SnapshotInstanceObservers
) {}

fun createInstanceObservers(
    observer: SnapshotObserver,
    snapshot: Snapshot,
    observerEnabled: Boolean
): SnapshotInstanceObservers? = null

fun disposeSnapshotObserver(
    observer: SnapshotObserver,
    snapshot: Snapshot
) {
}
