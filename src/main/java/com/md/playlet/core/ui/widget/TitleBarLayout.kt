/*
 * A ConstraintLayout that inflates the title layout into itself at construction and exposes the
 * binding, so callers reach the title, icon and divider directly. The left icon gets its one
 * listener in init, built with this layout. setLeftIconClickListener only stores a new
 * clickCallback and never re-registers that listener.
 */
package com.md.playlet.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.core.ui.databinding.BaseTitleLayoutBinding
import ui.TitleBarCallbackOne
import ui.TitleBarClickListener

/**
 * The title bar of a page: back icon on the left, a title, an optional right text or icon and a
 * divider line.
 */
class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BaseTitleLayoutBinding = BaseTitleLayoutBinding.inflate(LayoutInflater.from(context), this)

    /** Runs when the left icon is clicked. */
    var clickCallback: (View) -> Unit = TitleBarCallbackOne()

    init {
        binding.titleLeftIcon.setOnClickListener(TitleBarClickListener(this))
    }

    /**
     * Takes a string resource id; the CharSequence overload sets the text directly and accepts
     * null.
     */
    fun setTitle(@StringRes title: Int) {
        binding.titleText.setText(title)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

    fun setLeftIconClickListener(listener: (View) -> Unit) {
        clickCallback = listener
    }

    fun setLineVisible(visible: Boolean) {
        // GONE removes the divider from the layout instead of only hiding it.
        binding.titleDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val defaultState: Int = 0
    }
}
