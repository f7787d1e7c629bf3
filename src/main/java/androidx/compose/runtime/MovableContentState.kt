/*
 * Extracts nested movable content from this state's slot table. extractNestedStates keeps only the
 * references whose anchors this table owns and sorts them by anchor index. One writer then walks
 * forward through them, and openParent and closeToGroupContaining move it so that each anchor's
 * parent group is open before extraction. Since the writer only moves forward, the sort is what
 * lets one pass reach every anchor. The writer closes with true on success and false if any step
 * throws.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

/**
 * Holds the [slotTable] of extracted movable content.
 */
@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {

    /**
     * Close groups until the current group of the writer contains [group].
     */
    private fun SlotWriter.closeToGroupContaining(group: Int) {
        // parent >= 0 keeps the root open. A group that ends at or before group cannot contain it,
        // so it is skipped to its end and closed.
        while (parent >= 0 && currentGroupEnd <= group) {
            skipToGroupEnd()
            endGroup()
        }
    }

    /**
     * Open the group at [index] so that it becomes the parent of the writer's next group.
     */
    private fun SlotWriter.openParent(index: Int) {
        closeToGroupContaining(index)
        // If index comes before the next sibling, the current group contains it and is entered.
        // Otherwise the whole group is skipped.
        while (currentGroup != index && !isGroupEnd) {
            if (index < nextGroup)
                startGroup()
            else
                skipGroup()
        }
        // Reaching a group end without landing on index means the table is not nested as expected,
        // so this fails at once.
        if (currentGroup != index) composeImmediateRuntimeError("Unexpected slot table structure")
        startGroup()
    }

    /**
     * Extract the movable content referenced by [references] that lives in [slotTable] and
     * return a state for each of them.
     */
    internal fun extractNestedStates(
        applier: Applier<*>,
        references: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        val referencesToExtract =
            if (references.any { !slotTable.ownsAnchor(it.anchor) }) {
                val owned = MutableObjectList<MovableContentStateReference>()
                references.forEach { reference ->
                    if (slotTable.ownsAnchor(reference.anchor)) owned.add(reference)
                }
                owned
            } else {
                references
            }
        val foundStates = referencesToExtract.sortedBy { slotTable.anchorIndex(it.anchor) }

        // If nothing is owned, no writer is opened and an empty map is returned.
        if (foundStates.isEmpty()) return emptyScatterMap()

        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            foundStates.forEach { reference ->
                val anchorIndex = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(anchorIndex)
                writer.closeToGroupContaining(parent)
                writer.openParent(parent)
                // After openParent the writer sits at the parent's first child, so advancing by
                // the difference lands on the anchor's group.
                writer.advanceBy(anchorIndex - writer.currentGroup)
                result[reference] =
                    extractMovableContentAtCurrent(reference.composition, reference, writer, applier)
            }
            // Int.MAX_VALUE lies past every group end, so this closes every group left open except
            // the root.
            writer.closeToGroupContaining(Int.MAX_VALUE)
        } catch (e: Throwable) {
            writer.close(false)
            throw e
        }
        writer.close(true)
        return result
    }
}
