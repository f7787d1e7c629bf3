/*
 * Creates a ShieldDialog, stores it in the shared ObjectRef so the holder of that ref can reach it
 * after this runs, and shows it as a bottom sheet on the given FragmentManager.
 */
package com.md.playlet.feature.theater.dialog

import androidx.fragment.app.FragmentManager
import com.md.playlet.core.ui.fragment.BaseBottomSheetVmFragment
import com.md.playlet.feature.theater.databinding.DialogShieldBinding
import kotlin.jvm.internal.Ref

/**
 * 创建屏蔽弹窗，存入引用并显示
 */
class ShieldDialogCreator(
    val dialogRef: Ref.ObjectRef<BaseBottomSheetVmFragment<DialogShieldBinding, *>>,
    val fragmentManager: FragmentManager,
) : () -> Unit {

    override fun invoke() {
        val f = ShieldDialog()
        dialogRef.element = f as BaseBottomSheetVmFragment<DialogShieldBinding, *>
        // The ref is set before showSheet, so it already holds the dialog while the dialog is
        // shown.
        f.showSheet(fragmentManager)
    }
}
