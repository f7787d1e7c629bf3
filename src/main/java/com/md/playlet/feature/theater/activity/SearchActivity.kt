/*
 * Runs a search screen where typed text drives keyword suggestions through SearchViewModel, and a
 * non-swipeable ViewPager2 of search fragments follows the view model's tab index. Each edit
 * cancels the previous lookup, then either clears matches and returns to the default tab on empty
 * text or launches a new lookup. A back callback, enabled only off the default tab, returns to it
 * instead of leaving.
 */
package com.md.playlet.feature.theater.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.text.input.internal.SearchActivityTransitions
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.k
import com.md.playlet.core.common.R
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.ActivityExtKt
import com.md.playlet.core.ui.ext.RoundedOutlineProvider
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.feature.theater.adapter.SearchFragmentAdapter
import com.md.playlet.feature.theater.databinding.ActivitySearchBinding
import com.md.playlet.feature.theater.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding, SearchViewModel>() {

    companion object {

        /**
         * Tab 0 is the starting page; selecting it clears the search and disables the back
         * callback, so Back then finishes the activity.
         */
        const val DEFAULT_TAB = 0
    }

    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Calls the static inflate(LayoutInflater) by reflection, so the receiver is null; NONE mode
     * skips locking, so the binding must be read from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBinding::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySearchBinding
    }
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Holds the running suggestion lookup so that a newer keyword or clearSearch() can cancel it.
     */
    private var searchJob: Job? = null
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Runs on every edit, including the setText(null) in clearSearch(), which arrives here as
        // an empty keyword.
        override fun afterTextChanged(editable: Editable?) {
            // 触发搜索逻辑
            val keyword = editable.toString()
            getAssociateKeyword(keyword)
        }
    }

    override val contentBinding: ActivitySearchBinding get() {
        return binding
    }

    override val viewModel: SearchViewModel get() {
        return searchViewModel
    }

    override fun isMainActivity(): Boolean = true

    override fun hasTitleBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        contentBinding.run {
            // 圆角
            val radius = 14f.applyDimension(TypedValue.COMPLEX_UNIT_DIP)
            if (radius > 0f) {
                blurView.outlineProvider = RoundedOutlineProvider(radius)
                blurView.clipToOutline = true
            }
            // 清空搜索框
            ivDelete.setOnClickListener { clearSearch() }
            cancel.setOnClickListener { finish() }
            // 搜索事件
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Only the search IME action goes to SearchEditorActionListener; returning
                        // false for other actions leaves them to default handling.
                        SearchEditorActionListener(this@SearchActivity).onEditorAction(searchInput, actionId, null)
                    }

                    else -> false
                }
            }
            viewPager.apply {
                // Swiping is off and up to three pages on each side stay alive, so tabs change
                // only through tabIndexLive.
                offscreenPageLimit = 3
                currentItem = DEFAULT_TAB
                isUserInputEnabled = false

                adapter = SearchFragmentAdapter(activity)

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Back is intercepted only off the default tab; selecting it clears the
                        // search, and page 2 drops the input focus.
                        backCallback?.isEnabled = position != DEFAULT_TAB
                        when (position) {
                            DEFAULT_TAB -> clearSearch()
                            2 -> contentBinding.searchInput.clearFocus()
                        }
                    }
                })
            }
        }

        // Registered disabled, and onPageSelected enables it; it only resets the tab index, and
        // tabIndexLive then moves the pager back.
        backCallback = onBackPressedDispatcher.addCallback(this, false) {
            if (viewModel.getTabIndex() != DEFAULT_TAB) {
                viewModel.setTabIndex(DEFAULT_TAB)
            }
        }
    }

    override fun initObservers() {
    }

    /**
     * Stops any pending lookup before clearing matches; setText(null) then reaches the watcher as
     * an empty keyword, which also resets the tab.
     */
    fun clearSearch() {
        searchJob?.cancel()
        viewModel.clearMatchList()
        contentBinding.searchInput.setText(null)
    }

    /** The input changed (or was focused again with other text): suggestions load for it. */
    fun onKeywordChanged(keyword: String) = getAssociateKeyword(keyword)

    /**
     * Example: typing "ab" cancels the job for "a" and launches one for "ab"; deleting back to
     * empty hides the delete icon, clears matches and returns to tab 0.
     */
    private fun getAssociateKeyword(keyword: String) {
        logVerbose("keyword: $keyword")
        val isEmpty = keyword.isEmpty()
        contentBinding.ivDelete.visibility = if (isEmpty) View.GONE else View.VISIBLE
        searchJob?.cancel()
        if (isEmpty) {
            viewModel.clearMatchList()
            viewModel.setTabIndex(DEFAULT_TAB)
        } else {
            searchJob = lifecycleScope.launch {
                logInfo("Get keyword match list. keyword: $keyword")
                // 获取关键字匹配列表
                viewModel.getKeywordMatchList(keyword)
            }
        }
    }

    /**
     * The exit animation is set after super.finish(): API 34+ uses SearchActivityTransitions, API
     * 33 uses overrideExitAnimation, and older versions use overridePendingTransition with no
     * enter animation.
     */
    override fun finish() {
        super.finish()

        val id = R.anim.bottom_slide_out
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> SearchActivityTransitions.overrideSearchTransition(
                this, id
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> ActivityExtKt.overrideExitAnimation(this, id)
            else -> {
                @Suppress("DEPRECATION")
                overridePendingTransition(/*enterAnim=*/0, id)
            }
        }
    }

    override fun initListeners() {
        // 输入框焦点
        contentBinding.searchInput.onFocusChangeListener = SearchFocusListener(this)
        contentBinding.searchInput.addTextChangedListener(textWatcher)
        k.c(contentBinding.searchInput)
        viewModel.submittedKeywordLive.observe(this) {
            androidx.compose.runtime.r0_2(this, 2)(it)
        }
        // Without smooth scrolling the pager jumps; a changed page fires onPageSelected, which
        // updates the back callback.
        viewModel.tabIndexLive.observe(this) { contentBinding.viewPager.setCurrentItem(it, false) }
    }
}
