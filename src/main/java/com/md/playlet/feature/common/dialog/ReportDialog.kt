/*
 * Bottom-sheet form for reporting a target. The id, source type and title passed in arguments are
 * copied into ReportViewModel. The window then builds the colored description, the reason grid,
 * the title, and the click and editor listeners. initListeners asks the view model for options,
 * and initView observes options and submitResult for the dialog's lifecycle. The adapter is kept
 * in reportAdapter so that code outside initWindow can reach it.
 */
package com.md.playlet.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.work.impl.model.u0_2
import androidx.work.impl.model.v0_2
import com.blankj.utilcode.util.KeyboardUtils
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.core.ui.ext.SpanRangeBuilder
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getColorCompat
import com.md.playlet.core.ui.ext.getStringCompat
import com.md.playlet.core.ui.ext.setForegroundColor
import com.md.playlet.core.ui.ext.setIntoTextView
import com.md.playlet.core.ui.ext.setRangeByTarget
import com.md.playlet.feature.common.R
import com.md.playlet.feature.common.adapter.ReportAdapter
import com.md.playlet.feature.common.databinding.DialogReportBinding
import com.md.playlet.feature.common.viewmodel.ReportViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration

class ReportDialog : Hilt_ReportDialog<DialogReportBinding, ReportViewModel>() {

    override val viewModel: ReportViewModel by viewModels()

    private val themeResId2: Int = com.md.playlet.core.ui.R.style.bottomSheetDialogDimEnable2

    var reportAdapter: ReportAdapter? = null

    override fun setupArguments() {
        // When arguments is null, the safe call gives null, which is passed to unboxLongOrZero.
        // When only the key is missing, getLong falls back to its 0L default.
        viewModel.targetId = arguments?.getLong("key_id", 0L).unboxLongOrZero()
        viewModel.source = arguments?.getInt("key_type", 0).unboxIntOrZero()
        // remark stays null when no title was passed.
        viewModel.remark = arguments?.getString("key_title")
    }

    // 通过反射调用 inflate 创建绑定
    override fun createBinding() = DialogReportBinding::class.java
        .getDeclaredMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as DialogReportBinding

    override fun initWindow(savedInstanceState: Bundle?) {
        binding.run {
            // Colors the range that setRangeByTarget finds for "*" in the report_reason text with
            // color_a058ff, then puts the styled text into desc.
            SpanRangeBuilder(R.string.report_reason.getStringCompat()).run {
                setRangeByTarget("*")
                setForegroundColor(com.md.playlet.core.ui.R.color.color_a058ff.getColorCompat())
                setIntoTextView(desc)
            }
            recyclerView.run {
                adapter = ReportAdapter().also {
                    reportAdapter = it
                    it.setOnItemClickListener(ReportItemClickListener(it, recyclerView, this@ReportDialog))
                }
                val decoration = GridItemDecoration(GridItemDecoration.Builder().apply {
                    dividerSize = dpToPx(12)
                    isSpace = true
                })
                removeItemDecoration(decoration)
                // 添加Divider
                addItemDecoration(decoration)
            }
            // Source 2 picks the comment title. Every other value, including the 0 default, picks
            // the video title.
            title.setText(
                when (viewModel.source) {
                    2 -> R.string.comment_report
                    else -> com.md.playlet.core.ui.R.string.video_report
                }
            )
            blank.setOnClickListener(
                ReportOrPayClickListener(
                    this@ReportDialog,
                    0
                )
            )
            confirm.setOnClickListener(
                com.mbridge.msdk.config.dynamic.baseview.cusview.b(
                    this@ReportDialog,
                    1
                )
            )
            comment.setOnEditorActionListener(
                ReportEditorActionListener(
                    this@ReportDialog
                )
            )
        }
    }

    override fun initListeners() {
        // Starts loading options; they come back through the options LiveData that initView
        // observes.
        viewModel.loadOptions()
    }

    override fun initView() {
        viewModel.options.observe(this, ReportDialogFunctionObserver(
            u0_2(this, 2)
        ))
        viewModel.submitResult.observe(this, ReportDialogFunctionObserver(
            v0_2(this, 2)
        ))
    }

    override val themeResId: Int get() = themeResId2

    override fun getSheetHeight(): Int = -1

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. ADJUST_RESIZE shrinks the window
        // when the keyboard opens, so the comment field can stay in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null after detach, and then no keyboard is hidden.
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
