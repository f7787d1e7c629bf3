/*
 * Base for bottom-sheet dialogs that own a view binding and a view model. The final lifecycle
 * overrides fix the order of the subclass hooks. onCreate applies themeResId and then
 * setupArguments, and onCreateView stores createBinding's result. onViewCreated runs initWindow,
 * initView, the loading observers and finally initListeners, and onDestroyView drops the binding.
 * On every start the sheet is widened, sized by getSheetHeight and opened fully expanded through
 * its BottomSheetBehavior, which is kept in behavior.
 */
package com.md.playlet.core.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.dismissLoadingDialog
import com.md.playlet.core.ui.ext.showLoadingDialog
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.common.dialog.PostCommentDialog

/**
 * Wrapper over BottomSheetDialogFragment compatible with ViewBinding
 */
abstract class BaseBottomSheetVmFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    /**
     * Backing property for the view binding reference.
     */
    var _binding: VB? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding: VB get() = _binding as VB
    /**
     * Set in onStart from the design_bottom_sheet view; it stays null before the first start or if
     * that view isn't found.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    final override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    /**
     * 获取弹窗主题样式
     */
    open val themeResId = R.style.bottomSheetDialogDimEnable

    /**
     * 是否允许用户拖动BottomSheet
     */
    open fun isDraggable(): Boolean {
        // Only PostCommentDialog sheets are locked against dragging; onStart applies the result to
        // the behavior.
        return this !is PostCommentDialog
    }

    abstract fun initWindow(savedInstanceState: Bundle?)

    open val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Applied as the sheet's height in onStart; overrides return a pixel size or a layout
     * constant.
     */
    open fun getSheetHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun showSheet(fragmentManager: FragmentManager?) {
        // A null manager skips showing. The tag is the runtime class's simple name, so each
        // subclass gets its own tag.
        fragmentManager ?: return
        super.show(fragmentManager, this::class.java.simpleName)
    }

    /**
     * Called while creating the fragment. You can do your initialization and get arguments here
     */
    abstract fun setupArguments()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL; the theme is set here so it is in place before the dialog is
        // created.
        setStyle(0, themeResId)
        setupArguments()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater and container are unused, so createBinding must inflate its own layout; the
        // assertion holds because createBinding returns a non-null binding.
        _binding = createBinding()
        return _binding!!.root
    }

    /**
     * Called to have the fragment instantiate its UI view.
     */
    abstract fun createBinding(): VB

    final override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // 设置BottomSheetDialog大小
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.also { sheet ->
            val params = sheet.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = getSheetHeight()
            behavior = BottomSheetBehavior.from(sheet).apply {
                // Because the sheet opens expanded with skipCollapsed set, a downward drag
                // dismisses it rather than stopping at the collapsed height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = this@BaseBottomSheetVmFragment.isDraggable()
                this@BaseBottomSheetVmFragment.bottomSheetCallback?.let {
                    addBottomSheetCallback(
                        it
                    )
                }
            }
        }
    }

    abstract val viewModel: VM

    /**
     * Called immediately after `onCreateView()`
     */
    abstract fun initView()

    abstract fun initListeners()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initWindow runs before initView, and initListeners runs last, after the views are set
        // up.
        initWindow(savedInstanceState)
        initView()
        with(viewModel) {
            with(uiState) {
                showLoading.observe(this@BaseBottomSheetVmFragment) {
                    // Each showLoading value is passed to showLoadingDialog, and any
                    // dismissLoading emission closes that dialog.
                    showLoadingDialog(it)
                }
                dismissLoading.observe(this@BaseBottomSheetVmFragment) {
                    dismissLoadingDialog()
                }
            }
        }
        // Tied to the view lifecycle, so this observer is removed when the view is destroyed.
        // It captures this sheet, so sheets sharing a view model never hand over the same observer.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { this
        }
        initListeners()
    }
}
