/*
 * Shows a non-cancelable dialog whose agreement text has the user-agreement and privacy-policy
 * phrases tinted and made clickable, all assembled in initListeners and applied to contentText in
 * one step. The binding is inflated reflectively, and the view model comes from the host activity,
 * so the dialog shares the activity's MainViewModel. Agreeing hands control to MixedClickListener
 * with code 1, while disagreeing only dismisses the dialog.
 */
package com.md.playlet.feature.theater.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.md.playlet.core.ui.R as CoreUiR
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.makeClickable
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.databinding.DialogPrivacyPolicyBinding
import com.md.playlet.feature.theater.viewmodel.MainViewModel
import com.md.playlet.feature.account.fragment.MixedClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * 隐私政策弹窗
 */
@AndroidEntryPoint
class PrivacyPolicyDialog : Hilt_PrivacyPolicyDialog<DialogPrivacyPolicyBinding, MainViewModel>() {

    /**
     * Activity-scoped, so this is the same instance the host activity holds, not a fresh one per
     * dialog.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    override fun setupArguments() {
    }

    // 通过反射调用生成的 inflate 方法创建 ViewBinding
    override fun createBinding(): DialogPrivacyPolicyBinding {
        // inflate is a static method, hence the null receiver; a missing inflate(LayoutInflater)
        // method would throw here.
        return DialogPrivacyPolicyBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogPrivacyPolicyBinding
    }

    override fun initView() {
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun initListeners() {
        val userAgreementStr = R.string.dialog_user_agreement.getStringCompat()
        val privacyPolicyStr = R.string.dialog_privacy_policy.getStringCompat()
        val fullText = R.string.privacy_agreement.getStringCompat()
        // 使用 SpanRangeBuilder 统一处理两个关键词的颜色和点击
        val spanBuilder = SpanRangeBuilder(fullText)
        // 用户协议
        spanBuilder.setRangeByTarget(userAgreementStr)
        // Each setRangeByTarget call comes before its color and click calls, so those two calls
        // act on the phrase just targeted.
        spanBuilder.setForegroundColor(getColorCompat(CoreUiR.color.color_a058ff))
        spanBuilder.makeClickable {
            //点击了用户协议
        }
        // 隐私政策
        spanBuilder.setRangeByTarget(privacyPolicyStr)
        spanBuilder.setForegroundColor(getColorCompat(CoreUiR.color.color_a058ff))
        spanBuilder.makeClickable {
            //点击了隐私政策
        }

        // 设置到 TextView
        spanBuilder.setIntoTextView(binding.contentText)
    }

    /**
     * Exposes the activity-scoped instance so the base class works with the shared view model.
     */
    override val viewModel: MainViewModel get() {
        return mainViewModel
    }

    override fun initWindow(savedInstanceState: Bundle?) {

        // Together with the next line, this blocks both back-press and outside-tap dismissal; if
        // dialog is still null, both calls are skipped.
        dialog?.setCancelable(false) // 禁止点击外部关闭
        dialog?.setCanceledOnTouchOutside(false)


        // 同意
        binding.agreeText.setOnClickListener(MixedClickListener(this, 1))

        // 不同意
        binding.disagreeText.setOnClickListener {
           // Allowing state loss avoids an IllegalStateException when the host state has already
           // been saved.
           dismissAllowingStateLoss()
        }
    }
}
