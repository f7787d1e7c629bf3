/*
 * Shared UI helpers: dp conversion, screen measurement, resource lookups and toasts against
 * BaseApp.instance, RecyclerView queries and orientation checks. Helpers that read
 * BaseApp.instance need the application object to exist already. Each measurement is available
 * both as a property and as a function of the same name. JvmName keeps the receiver and argument
 * forms of dpToPx and the compat lookups apart on the JVM.
 */
@file:JvmName("UiUtilsKt")

package com.md.playlet.core.ui.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.config.ScreenSize
import com.md.playlet.core.common.BaseApp
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.ui.base.BaseActivity

/**
 * Converts through applyDimension, which uses the system display metrics, then truncates the
 * result: 3 dp at density 2.75 gives 8.25, returned as 8.
 */
val Int.dpToPx: Int
	get() = toFloat().applyDimension(TypedValue.COMPLEX_UNIT_DIP).toInt()

/** Call form of [dpToPx]. */
fun dpToPx(dp: Int): Int = dp.dpToPx

/** Call form of [dpToPx]. */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx

/** Call form of [getScreenSize]. */
fun getScreenSize(): ScreenSize = getScreenSize

/** Call form of [getRealScreenHeight]. */
fun getRealScreenHeight(): Int = getRealScreenHeight

/** Call form of [getScreenHeight]. */
fun getScreenHeight(): Int = getScreenHeight

/** Call form of [getScreenWidth]. */
fun getScreenWidth(): Int = getScreenWidth

/**
 * Orders the sides as landscape whatever the rotation: width is the longer side and height the
 * shorter, so a 1080 by 2340 portrait reading gives ScreenSize(2340, 1080).
 */
val getScreenSize: ScreenSize
	get() {
		val widthPx = getScreenWidth
		val heightPx = getScreenHeight
		val width = widthPx.coerceAtLeast(heightPx)
		val height = widthPx.coerceAtMost(heightPx)
		logError(
			"getHorizontalScreenParams: " + "widthPx: $widthPx, heightPx: $heightPx, " + "width: $width, height: $height"
		)
		return ScreenSize(width, height)
	}

val getRealScreenHeight: Int
	@Suppress("DEPRECATION") get() {
		val windowManager =
			BaseApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		val defaultDisplay = windowManager.defaultDisplay
		val realSize = Point()
		// getRealSize reports the display without subtracting window decor, so this height can
		// exceed getScreenHeight; it follows the current rotation.
		defaultDisplay.getRealSize(realSize)
		val realScreenWidth = realSize.x
		val realScreenHeight = realSize.y
		logVerbose("realScreenWidth: $realScreenWidth, realScreenHeight: $realScreenHeight")
		return realScreenHeight
	}

/**
 * 获取当前屏幕的旋转方向
 */
fun BaseActivity<*, *>.getScreenRotation(): Int? {
	// From API 30 the activity's own display is used, and it may be null; older versions use the
	// deprecated default display. The values are Surface rotation constants.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		return display?.rotation
	}
	@Suppress("DEPRECATION")
	return ContextCompat.getSystemService(this, WindowManager::class.java)?.defaultDisplay?.rotation
}

val getScreenHeight: Int
	get() = BaseApp.instance.resources.displayMetrics.heightPixels

val getScreenWidth: Int
	get() = BaseApp.instance.resources.displayMetrics.widthPixels

fun Float.applyDimension(unit: Int): Float {
	return TypedValue.applyDimension(unit, this, Resources.getSystem().displayMetrics)
}

fun @receiver:ColorInt Int.getColorCompat(): Int {
	return ContextCompat.getColor(BaseApp.instance, this)
}

fun @receiver:DrawableRes Int.getDrawableCompat(): Drawable? {
	return ContextCompat.getDrawable(BaseApp.instance, this)
}

fun Int.getStringCompat(): String {
	return ContextCompat.getString(BaseApp.instance, this)
}

/** Call form of [getStringCompat]. */
@JvmName("getStringCompatOf")
fun getStringCompat(id: Int): String = id.getStringCompat()

/** Call form of [getColorCompat]. */
@JvmName("getColorCompatOf")
fun getColorCompat(id: Int): Int = id.getColorCompat()

/**
 * True only when the first item is fully visible. GridLayoutManager extends LinearLayoutManager,
 * so it takes the first branch, and a staggered layout checks only its first span. A null view,
 * any other layout manager, an empty list (position -1) or any thrown error gives false.
 */
fun isAtTop(recyclerView: RecyclerView?): Boolean {
	return try {
		val layoutManager = recyclerView?.layoutManager
		when {
			layoutManager is LinearLayoutManager -> {
				layoutManager.findFirstCompletelyVisibleItemPosition() == 0
			}
			layoutManager is StaggeredGridLayoutManager -> {
				val firstVisibleItemPositions =
					layoutManager.findFirstCompletelyVisibleItemPositions(
						IntArray(layoutManager.spanCount)
					)
				firstVisibleItemPositions?.firstOrNull() == 0
			}
			else -> false
		}
	} catch (e: Throwable) {
		false
	}
}

/**
 * 判断当前的屏幕是否为横屏
 */
fun Context?.isLandscape(): Boolean {
	return this?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * 判断当前的屏幕是否为竖屏
 */
fun Context?.isPortrait(): Boolean {
	val orientation = this?.resources?.configuration?.orientation
	// An undefined orientation counts as portrait, but a null context makes both this and
	// isLandscape false.
	return orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_UNDEFINED
}

/**
 * 获取列表项数量
 */
fun RecyclerView.getItemCount(): Int {
	return adapter?.itemCount ?: 0
}

/**
 * 获取安全的视图类型，如果 adapter 为空则返回 RecyclerView.INVALID_TYPE
 */
fun RecyclerView.getItemViewType(
	position: Int
): Int {
	return adapter?.getItemViewType(position) ?: RecyclerView.INVALID_TYPE
}

/**
 * 清除RecyclerView的所有ItemDecoration
 */
fun RecyclerView?.clearItemDecorations() {
	this ?: return
	// Removing from the last index down keeps the indices still to visit valid as items are
	// removed.
	for (i in itemDecorationCount - 1 downTo 0) {
		removeItemDecorationAt(i)
	}
}

/**
 * 锁定屏幕
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Activity.lockPortrait(): Boolean {
	// Returns true only when it changed the requested orientation; false means portrait was
	// already requested.
	if (this.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
		this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		return true
	}
	return false
}

fun Int.formatString(vararg args: Any): String {
	// Formats through the application context from ContextCompat.getContextForLanguage, so the
	// text follows the app's chosen locale where one is set.
	return ContextCompat.getContextForLanguage(BaseApp.instance).getString(this, *args)
}

/**
 * 显示Toast消息
 */
fun showToast(
	resId: Int
) {
	with(BaseApp) {
		val string = ContextCompat.getString(this.instance, resId)
		// A resource that resolves to an empty string shows no toast.
		if (string.isNotEmpty()) {
			Toast.makeText(this.instance, string, Toast.LENGTH_SHORT).show()
		}
	}
}

/**
 * 显示Toast消息
 */
fun showToast(
	message: String?
) {
	if (!message.isNullOrEmpty()) {
		Toast.makeText(BaseApp.instance, message, Toast.LENGTH_SHORT).show()
	}
}

inline fun View?.updateConstraintParams(block: (ConstraintLayout.LayoutParams) -> Unit) {
	// Does nothing for a null view or for params that aren't ConstraintLayout params; reassigning
	// the edited params makes the view request a new layout.
	this?.apply {
		(layoutParams as? ConstraintLayout.LayoutParams)?.run {
			block(this)
			layoutParams = this
		}
	}
}
