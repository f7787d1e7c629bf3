/*
 * A ConstraintLayout that inflates the welfare time views into itself and exposes them through
 * binding.
 */
package com.md.playlet.feature.theater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.md.playlet.feature.theater.databinding.LayoutWelfareTimeBinding

/**
 * 福利时长组件
 */
class WelfareTimeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent true adds the inflated views directly as children of this layout.
     */
    var binding: LayoutWelfareTimeBinding = LayoutWelfareTimeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
