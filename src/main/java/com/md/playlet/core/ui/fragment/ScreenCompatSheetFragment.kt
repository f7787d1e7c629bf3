/*
 * Bottom-sheet base that reshapes the dialog in landscape. The window goes fullscreen, sits at the
 * end edge and becomes a square whose side is the screen's shorter dimension, which is also the
 * sheet height. On a 2340 by 1080 landscape screen that gives a 1080 by 1080 window. Portrait
 * keeps the base behaviour.
 */
package com.md.playlet.core.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.ext.getScreenSize
import com.md.playlet.core.ui.ext.isLandscape
import com.md.playlet.core.ui.viewmodel.BaseViewModel

/**
 * 屏幕适配的BottomSheetDialogFragment基类
 * 提供横屏的特殊处理
 */
abstract class ScreenCompatSheetFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBottomSheetVmFragment<VB, VM>() {
	private val compatEnabled = true
	private val gravity = Gravity.END

	override fun initWindow(
		savedInstanceState: Bundle?
	) {
		if (activity.isLandscape()) {
			dialog?.window?.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
			)
		}
	}

	override fun getSheetHeight(): Int {
		if (activity.isLandscape() && isCompatEnabled()) {
			return getScreenSize.height
		}
		return super.getSheetHeight()
	}

	final override fun onStart() {
		// Runs the base sheet sizing first, then reassigns the edited attributes so the window
		// applies them.
		super.onStart()
		if (activity.isLandscape()) {
			val screenSize = getScreenSize
			dialog?.window?.let { window ->
				val params: WindowManager.LayoutParams? = window.attributes
				params?.let { attrs ->
					attrs.gravity = getGravity()
					attrs.width = screenSize.height
					attrs.height = screenSize.height
				}
				window.attributes = params
			}
		}
	}

	open fun isCompatEnabled(): Boolean {
		return compatEnabled
	}

	open fun getGravity(): Int {
		return gravity
	}
}
