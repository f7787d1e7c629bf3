/*
 * Shows a grid of category tags on a page that closes with a shrinking circular reveal once a tag
 * is picked. The view model comes from the parent fragment's scope, so the selected title it holds
 * is shared beyond this fragment. afterViewCreated asks it for all categories, and the categories
 * observer fills the adapter and preselects the first one. Item clicks and the expand text both
 * end in animateReveal. selectedIndex and the adapter field track the highlighted row so that
 * single rows are redrawn instead of the whole list.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.ui.base.BaseFragment
import com.md.playlet.core.ui.ext.ActionOnAnimationEnd
import com.md.playlet.core.ui.ext.CircularRevealListener
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.clickWithDebounce
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.ext.getCenterLocationInWindow
import com.md.playlet.core.ui.ext.updateConstraintParams
import com.md.playlet.core.ui.viewmodel.BaseViewModel
import com.md.playlet.feature.theater.adapter.CategoryAdapter
import com.md.playlet.feature.theater.databinding.FragmentTheaterCategoryBinding
import com.md.playlet.feature.theater.viewmodel.TheaterViewModel
import com.zyyoona7.itemdecoration.provider.GridItemDecoration
import kotlin.math.hypot
import ads.config.TitleEntity

class CategoryFragment: BaseFragment<FragmentTheaterCategoryBinding, BaseViewModel>() {

    /**
     * Created in the parent fragment's scope, so the instance outlives this fragment and is shared
     * with anything else scoped to that parent.
     */
    val theaterViewModel by viewModels<TheaterViewModel>({ requireParentFragment() })

    /**
     * Passed to the layout listener in initData, and stays at 0,0 unless it is set from outside
     * before initData runs.
     */
    var revealCenter = intArrayOf(0, 0)

    /**
     * Converted once from 14sp to pixels, which is why initData applies it with COMPLEX_UNIT_PX.
     */
    var expandTextSize = 14f.applyDimension(TypedValue.COMPLEX_UNIT_SP)

    /**
     * Adapter position of the last clicked row. It stays -1 until the first item click, and while
     * it is -1 the first-category preselection in the categories observer stays active.
     */
    private var selectedIndex = -1

    /**
     * Assigned in initData when the adapter is built. The categories observer reads it, so a
     * delivery before initData has run would make lateinit throw.
     */
    lateinit var adapter: CategoryAdapter

    override val viewModel: BaseViewModel get() = theaterViewModel

    override fun initView() {

        // Runs on every emission: the list is replaced, and while selectedIndex is still -1 the
        // first category becomes the selected title and row 0 is redrawn.
        theaterViewModel.categories.observe(this) { categories ->
            adapter.submitList(categories)

            // 默认选中 第一条 selectedIndex < 0 只在第一次进入时执行
            if (selectedIndex < 0) {
                val tag = categories.firstOrNull()
                // An empty list leaves the selection untouched.
                if (tag != null) {
                    adapter.notifyItemChanged(0)
                    theaterViewModel.selectedTitle = tag
                }
            }
        }
    }

    // 通过反射调用生成的 inflate 方法创建绑定
    override fun createBinding(): FragmentTheaterCategoryBinding =
        FragmentTheaterCategoryBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentTheaterCategoryBinding

    override fun initData(bundle: Bundle?) {
        binding.tvExpand.isEnabled = false
        binding.tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandTextSize)

        // 添加 OnLayoutChangeListener 来确保动画在视图尺寸确定后执行
        view?.addOnLayoutChangeListener(CircularRevealListener(
            revealCenter.first(),
            revealCenter.last(), DeferredAction(this, 0)))

        // Debounced to 500 ms so repeated taps do not start overlapping reveal animations; with no
        // selected title the tap does nothing.
        binding.tvExpand.clickWithDebounce(500L) {
            theaterViewModel.selectedTitle?.let {
                animateReveal(it)
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)

            adapter = CategoryAdapter().apply {
                this@CategoryFragment.adapter = this
                // A click on the row that is already selected skips the row refresh but still
                // closes the page through animateReveal.
                setOnItemClickListener { _, _, pos ->
                    val title = getItem(pos) ?: return@setOnItemClickListener

                    // 仅点击与当前选中的 Tag 不同的 item 后才刷新
                    if (title != theaterViewModel.selectedTitle) {
                        val before = selectedIndex
                        selectedIndex = pos

                        // after is the row of the title selected before this click, found by id.
                        // Example: with the first category preselected at row 0 and selectedIndex
                        // at -1, clicking row 3 gives before -1 and after 0, so rows 0 and 3 are
                        // both redrawn.
                        val after = items.indexOfFirst { it.id == theaterViewModel.selectedTitle?.id }
                        if (after != before) notifyItemChanged(after)
                        notifyItemChanged(selectedIndex)
                        theaterViewModel.selectedTitle = title
                    }

                    theaterViewModel.selectedTitle?.let {
                        animateReveal(it)
                    }
                }
            }

            // Puts 8dp of spacing between grid cells.
            val decoration = GridItemDecoration(GridItemDecoration.Builder().apply {
                dividerSize = 8.dpToPx()
                isSpace = true
            })
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }

        binding.topSpace.updateConstraintParams {
            it.height = 40.dpToPx()  // 设置固定 dp 高度
        }
    }

    override fun afterViewCreated() {
        // Only starts the request; the list arrives through the categories observer set up in
        // initView.
        theaterViewModel.getAllCategory()
    }

    fun animateReveal(title: TitleEntity?) {
        // Redraws the row of the currently selected title unless it is the row already held in
        // selectedIndex, then stores the new title, which may be null.
        adapter.items.indexOfFirst { it.id == theaterViewModel.selectedTitle?.id }.let { pos ->
            if (pos != selectedIndex) adapter.notifyItemChanged(pos)
        }
        theaterViewModel.selectedTitle = title
        val center = binding.tvExpand.getCenterLocationInWindow()
        // Without a view nothing animates, although the title has already been stored.
        view?.let { rootView ->
            val centerX = center.first()
            val centerY = center.last()
            // The start radius is the view's diagonal, so the circle first covers the whole page
            // and then shrinks to 0 at the expand text; a 1080 by 1920 view starts at about 2203
            // px.
            val startRadius = hypot(rootView.width.toDouble(), rootView.height.toDouble()).toFloat()
            val endRadius = 0f
            ViewAnimationUtils.createCircularReveal(
                rootView, centerX, centerY, startRadius, endRadius
            ).apply {
                duration = 350
                interpolator = DecelerateInterpolator(1.0f)
                // The page hides when the circle has closed and the picked tag goes to the parent.
                addListener(ActionOnAnimationEnd(HideCategoryAction(this@CategoryFragment, title)))
            }.start()
        }
    }

}
