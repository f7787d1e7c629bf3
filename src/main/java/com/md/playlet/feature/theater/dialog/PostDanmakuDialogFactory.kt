/*
 * Builds a PostDanmakuDialog with itemId under key_id and position under key_position, stores it
 * in dialogRef, then shows it as a sheet; every invoke makes a new dialog and overwrites the
 * reference.
 */
package com.md.playlet.feature.theater.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref

class PostDanmakuDialogFactory(
    val dialogRef: Ref.ObjectRef<PostDanmakuDialog?>,
    val fragmentManager: FragmentManager,
    val itemId: Long?,
    val position: Long,
) : () -> Unit {

    override fun invoke() {
        val dialog = PostDanmakuDialog().apply {
            arguments = bundleOf(
                "key_id" to this@PostDanmakuDialogFactory.itemId,
                "key_position" to this@PostDanmakuDialogFactory.position
            )
        }
        dialogRef.element = dialog
        dialog.showSheet(fragmentManager)
    }
}
