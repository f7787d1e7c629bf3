/*
 * A collect or like button that shows one of two icons by its selected state and, when tapped,
 * toggles that state on the server. Icons and the default text come from XML attributes, and bind
 * sets the target and type at runtime. A tap runs ExecuteAction, which publishes the result to
 * videoActions. While the layout is attached, it observes that data through ActionObserver, which
 * updates selected, the icon and the callback.
 */
package com.md.playlet.feature.theater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import app.entry.EntryPointLocator
import app.network.api.VideoApi
import app.providers.AdProviders
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.LayoutVideoActionBinding
import ads.config.VideoActionEntity

/**
 * 收藏 点赞 移除
 */
class VideoActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 目标ID, 收藏存放剧集id, 点赞存放章节id
     */
    var targetId: Long? = null

    /**
     * Resolved on first use, so the entry point is looked up only when a tap first sends a
     * request.
     */
    internal val service: VideoApi by lazy {
        EntryPointLocator.findEntryPoint(context, AdProviders::class.java).eventProvider
    }

    /**
     * 1: 收藏 2: 点赞 3: 删除
     */
    var actionType: Int = 2

    /**
     * Chooses between activeIconRes and defaultIconRes in updateIcon. It is set by bind and by
     * ActionObserver, not by the tap itself.
     */
    internal var selected: Boolean = false

    var callback: ((Boolean) -> Unit)? = null

    /**
     * 默认图标，不传则不生效
     */
    private var defaultIconRes: Int = -1

    /**
     * 已选中（收藏）图标
     */
    private var activeIconRes: Int = -1

    var binding: LayoutVideoActionBinding = LayoutVideoActionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Held as a single instance, so the same object is added on attach and removed on detach.
     */
    private val observer: Observer<List<VideoActionEntity>> = ActionObserver(this)

    /**
     * binding and observer are declared above, so both are initialized before this block uses
     * them.
     */
    init {
        setWillNotDraw(true)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VideoActionLayout
        )
        // -1 means the attribute is absent. updateIcon then leaves the current image unchanged for
        // that state.
        defaultIconRes = typedArray.getResourceId(R.styleable.VideoActionLayout_icon_default, -1)
        activeIconRes = typedArray.getResourceId(R.styleable.VideoActionLayout_icon_active, -1)
        val textRes = typedArray.getResourceId(R.styleable.VideoActionLayout_default_text, -1)
        if (textRes != -1) {
            binding.tvAction.setText(textRes)
        }
        updateIcon()
        typedArray.recycle()
        // Each tap builds a new ExecuteAction and runs it at once.
        binding.root.setOnClickListener { ExecuteAction(this).invoke() }
    }

    /**
     * A null selected keeps the current state and icon, and a null text keeps the current label. A
     * call can therefore change only the target and type.
     */
    fun bind(targetId: Long?, actionType: Int, selected: Boolean? = null, text: String? = null) {
        this.targetId = targetId
        this.actionType = actionType
        selected?.let {
            this.selected = it
            updateIcon()
        }
        setText(text)
    }

    fun updateIcon() {
        val icon = if (this.selected) {
            this.activeIconRes
        } else {
            this.defaultIconRes
        }
        if (icon != -1) {
            binding.ivIcon.setImageResource(icon)
        }
    }

    /**
     * Size and margin are in pixels, as layout params take them.
     */
    fun layoutIcon(size: Int, marginTop: Int) {
        binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
            width = size
            height = size
        }

        binding.tvAction.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = marginTop
        }
    }

    fun setText(text: String?) {
        if (text != null) {
            binding.tvAction.setText(text)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle. Only the removal in onDetachedFromWindow
        // stops a detached layout from receiving updates.
        f0_2.b().videoActions.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        f0_2.b().videoActions.removeObserver(observer)
    }
}
