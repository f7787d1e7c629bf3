/*
 * Hosts a screen of category pages in a horizontal ViewPager2, fed by the tag list in
 * TheaterFragmentAdapter and mirrored by a sliding tab strip, plus a category overlay added as a
 * child fragment. initView links LiveData from the fragment-scoped TheaterViewModel and the
 * injected EventViewModel to callbacks, and initData builds the pager, its page callback and the
 * click handlers. The pager and the tabs must stay in step, so removeSiftTab edits both when it
 * drops a trailing temporary tag. onRetry reloads categories, handles the notification prompt or
 * channel, and queues a one-off worker, while onPause closes the overlay.
 */
package com.md.playlet.feature.theater.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.browser.trusted.g_2
import androidx.compose.ui.graphics.z_2
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.model.n1_2
import androidx.work.impl.model.p1_2
import com.applovin.impl.h9_2
import com.blankj.utilcode.util.Utils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.orZero
import com.md.playlet.core.data.viewmodel.EventViewModel
import com.md.playlet.core.data.worker.FetchSearchHistoryWorker
import com.md.playlet.core.ui.R
import com.md.playlet.core.ui.ext.RoundedOutlineProvider
import com.md.playlet.core.ui.ext.applyDimension
import com.md.playlet.core.ui.ext.setThrottledClick
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.activity.AccountNavigationCallback
import com.md.playlet.feature.account.activity.AccountRadioCallback
import com.md.playlet.feature.account.activity.AccountTagCallback
import com.md.playlet.feature.theater.adapter.TheaterFragmentAdapter
import com.md.playlet.feature.theater.databinding.FragmentTheaterBinding
import com.md.playlet.feature.theater.viewmodel.TheaterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.storage.MmkvStore
import javax.inject.Inject

@AndroidEntryPoint
class TheaterFragment : Hilt_TheaterFragment<FragmentTheaterBinding, TheaterViewModel>() {

    /**
     * Scoped to this fragment, unlike eventViewModel, which Hilt supplies by field injection.
     */
    override val viewModel: TheaterViewModel by viewModels()
    @Inject
    lateinit var eventViewModel: EventViewModel
    var pagerAdapter: TheaterFragmentAdapter? = null

    /**
     * Non-null only while the overlay is attached, and dismissCategory resets it to null.
     */
    var categoryFragment: CategoryFragment? = null
    var isTabsLoaded = false

    /** Set when the first category page has to load its data again on its next start. */
    var pendingRefresh = false
    var backCallback: OnBackPressedCallback? = null
    /**
     * Stays -1 until a page is first selected. After that it holds that page's tag id, or 0 when
     * the tag or its id is null.
     */
    var selectedTagId = -1

    override fun initView() {
        eventViewModel.progressState.observe(this@TheaterFragment) { AccountNavigationCallback(this, 2)(it) }
        viewModel.tags.observe(this@TheaterFragment) { p1_2(this, 3)(it) }
        viewModel.selectedTag.observe(this@TheaterFragment) { AccountTagCallback(this, 1)(it) }
        eventViewModel.countEvent.observe(this) { AccountTagCallback(this, 2)(it) }
    }

    /**
     * Does anything only when the last adapter tag has tempSift set, so a null adapter, an empty
     * list or an ordinary last tag leaves everything unchanged.
     */
    fun removeSiftTab(showGuide: Boolean) {
        val tags = pagerAdapter?.tags
        val lastTag = tags?.lastOrNull()
        if (lastTag?.tempSift == true) {
            val adapter = pagerAdapter ?: return
            val tags = adapter.tags
            // The pager is told of the removal in both cases, as the list entry is dropped in both.
            adapter.notifyItemRemoved(tags.lastIndex)
            // lastIndex was read before this removal, so the pager is told the position the entry
            // held, such as index 4 in a list of five.
            val removeTag = tags.removeLastOrNull()
            val slidingTabLayout = binding.slidingTabLayout
            try {
                val rawList = slidingTabLayout.tabItems
                // A null tab list, or a tag absent from it, gives -1, which skips removing a tab
                // view.
                val index = rawList?.indexOf(removeTag) ?: -1
                rawList?.remove(removeTag)
                if (index >= 0) {
                    slidingTabLayout.tabsContainer.removeViewAt(index)
                }
                // When there is no tab list, the count falls back to the pager adapter's item
                // count.
                val count = rawList?.size ?: slidingTabLayout.viewPager.adapter!!.itemCount
                slidingTabLayout.tabCount = count
                slidingTabLayout.refreshTabs()
            } catch (e: Exception) {
            }
        }
    }

    // Inflates the binding through its generated static inflate method
    override fun createBinding(): ViewBinding {
        return FragmentTheaterBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentTheaterBinding
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(binding) {
            val blurView = blurView
            val radius = 14f.applyDimension(1)
            // Clipping is applied only for a positive radius, so a zero result leaves the blur
            // view unclipped.
            if (radius > 0f) {
                blurView.outlineProvider = RoundedOutlineProvider(radius.toFloat())
                blurView.clipToOutline = true
            }
            ivRankList.setOnClickListener(RankingListClickListener())
            // Keeps up to three pages on each side of the current one alive, so nearby pages are
            // not recreated while swiping.
            viewPager.offscreenPageLimit = 3
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The adapter starts with an empty tag list and is kept in pagerAdapter, which
            // removeSiftTab and the page callback read later.
            viewPager.adapter = TheaterFragmentAdapter(this@TheaterFragment).apply {
                pagerAdapter = this
                tags = arrayListOf()
            }
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val fragments = pagerAdapter?.tags
                    selectedTagId = fragments?.get(position)?.tagId.orZero()
                }
            })
            blurView.setOnClickListener(h9_2(this@TheaterFragment, 1))
            val tvCategory = tvCategory
            // The 500 ms value is the throttle window handed to the click helper.
            tvCategory.setThrottledClick(500L, n1_2(this@TheaterFragment, 2))
        }
    }

    override fun onPause() {
        super.onPause()
        // Because the overlay is closed on every pause, it is never still showing when the
        // fragment resumes.
        dismissCategory()
    }

    override fun onRetry() {
        // Categories are requested before any of the notification handling or worker queueing
        // below.
        viewModel.getCategory()
        val childFragmentManager = childFragmentManager
        val app = Utils.getApp()
        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(app)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            // Notification channels exist only from Android 8.0, so on older versions nothing is
            // created here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val application = AppGlobals.getApp()

                val string = application.getString(R.string.msg_notification_channel_id)
                val notificationManagerCompat = NotificationManagerCompat.from(application)
                val string2 = application.getString(R.string.msg_notification_channel_name)
                z_2.b()
                notificationManagerCompat.createNotificationChannel(
                    g_2.a(
                        string,
                        string2
                    )
                )
            }
        } else {
            // Ask to enable notifications at most once a week
            val c = MmkvStore.getLong( "key_notify_open_notification")
            val currentTimeMillis = System.currentTimeMillis()
            // Rounds the time down to whole seconds, so 5,432 ms becomes 5,000, and the rounded
            // value is the one stored.
            val j = 1000 * (currentTimeMillis / 1000)
            // The new time is stored before the dialog shows, so a dismissed dialog still waits a
            // full interval before it can appear again.
            if (j - c >= 604800000) {
                MmkvStore.put( j, "key_notify_open_notification")
                Router.showOpenNotificationDialog(childFragmentManager, null)
            }
        }
        // A new request with no unique name is enqueued on every retry, so repeated retries can
        // queue several runs.
        val build = OneTimeWorkRequestBuilder<FetchSearchHistoryWorker>().build()
        val g = WorkManager.getInstance(AppGlobals.getApp())
        g.enqueue(build)
    }
    override fun onDetached() {
        // Repeats the category reload from onRetry without the notification or worker steps.
        viewModel.getCategory()
    }

    fun dismissCategory() {
        categoryFragment?.let {
            // commit() schedules the removal rather than running it at once.
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        categoryFragment = null
        // Disabling the back callback passes back presses to the next enabled handler once the
        // overlay is gone.
        backCallback?.isEnabled = false
    }

}
