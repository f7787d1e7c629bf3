/*
 * Routes one callback argument to a screen reaction chosen by a, with b_3 cast to the activity or
 * fragment that kind needs. Kinds 1 to 3 are short: send a verification code, open a puzzle
 * dialog, or leave the player on one result code. Every other kind handles a page of results for a
 * theater fragment. On refresh it replaces the list and rebuilds both native ad slots. On
 * load-more it appends the page, lets the ad helper splice ads in and then notifies the adapter of
 * the grown range. Kind 0 always throws.
 */
package androidx.work.impl.model

import androidx.room.support.g_2
import com.md.playlet.core.ui.ext.AdapterHelper
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.feature.account.activity.BindEmailActivity
import com.md.playlet.feature.account.activity.ResetPasswordActivity
import com.md.playlet.feature.account.dialog.BlockPuzzleDialog
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.activity.PlayerActivity
import com.md.playlet.feature.theater.fragment.TheaterAdLoadedListener
import com.md.playlet.feature.theater.fragment.TheaterItemFragment
import ads.NativeAdManager
import ads.config.DataResult

/**
 * Activity、Fragment回调的Function（代替lambda）
 */
class c_2(
    @JvmField val b_3: Any,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("kind $a: library-internal, not built here")

            1 -> {
                val activity = b_3 as BindEmailActivity
                activity.viewModel.sendVerifyCode(p1 as String)
                Unit
            }

            2 -> {
                val activity = b_3 as ResetPasswordActivity

                BlockPuzzleDialog().apply {
                    // onResult is set inside apply, so it is already in place when showDialog
                    // runs.
                    onResult = g_2(activity, 2)
                }.showDialog(activity.supportFragmentManager)
                Unit
            }

            3 -> {
                val activity = b_3 as PlayerActivity
                p1 as Int?

                if (p1 == 40020) {
                    // Only this one code sends the player back; null or any other value leaves the
                    // screen as it is.
                    activity.goBack()
                }
                Unit
            }

            else -> {
                val fragment = b_3 as TheaterItemFragment
                val dataResult = p1 as DataResult<TagVideoEntity>
                // canRetry serves as the refresh flag here: true means the list is replaced, false
                // means a page is appended.
                val isRefresh = dataResult.canRetry
                val listData = dataResult.items

                if (isRefresh) {
                    // The refresh indicator stops whether or not the load succeeded, because this
                    // runs before the success check.
                    fragment.refreshLayout?.finishRefresh()
                }
                if (dataResult.success) {
                    if (isRefresh) {
                        // A first item with viewType 1 counts as a banner; a null or empty list
                        // gives false.
                        fragment.setHasBanner(listData?.firstOrNull()?.viewType == 1)
                        fragment.adapter?.submitList(listData)
                        // Load-more is enabled only when the refresh brought items; an empty refresh
                        // turns it off.
                        fragment.setLoadMoreEnabled(dataResult.hasItems())
                        if (dataResult.hasItems()) {
                            // 刷新时重建两个广告位
                            fragment.firstAdManager?.reset()
                            fragment.secondAdManager?.reset()
                            fragment.isFirstAdInserted = false
                            fragment.isSecondAdInserted = false
                            // The old managers are reset before being replaced, and the inserted
                            // flags and next slot go back to their start values, so the new list
                            // starts with no ads counted.
                            fragment.nextAdSlot = 2
                            fragment.firstAdManager = NativeAdManager(fragment.hostContext).apply {
                                placementIndex = fragment.viewModel.adPlacement
                            }
                            // Both managers take the same placement index from the view model, and
                            // each gets its own listener bound to the fragment.
                            fragment.firstAdManager?.listener = TheaterAdLoadedListener(fragment)
                            fragment.secondAdManager = NativeAdManager(fragment.hostContext).apply {
                                placementIndex = fragment.viewModel.adPlacement
                            }
                            fragment.secondAdManager?.listener =
                                TheaterAdLoadedListener(fragment)
                            fragment.firstAdManager?.loadAd(1, fragment.viewModel.adHelper.firstAdUnit)
                            // The second slot loads only when the adapter already holds at least 5
                            // items; a refresh that brings 4 items loads just the first ad.
                            if (AdapterHelper.itemCount(fragment.adapter) >= 5) {
                                fragment.secondAdManager?.loadAd(2, fragment.viewModel.adHelper.secondAdUnit)
                            }
                        }
                    } else {
                        // The count is read before addAll, so it marks where the appended range
                        // starts; 10 old items plus 6 new ones start the range at 10.
                        val oldCount = AdapterHelper.itemCount(fragment.adapter)
                        val newCount = listData?.size.unboxIntOrZero()
                        if (listData != null) {
                            fragment.adapter?.addAll(listData)
                        }
                        val model = fragment.viewModel
                        @Suppress("UNCHECKED_CAST")
                        val items = fragment.adapter?.items as? MutableList<TagVideoEntity>
                        var insertedAds = 0
                        if (items != null) {
                            // 首项为横幅时从0开始插入，否则从1开始
                            val hasBanner = items.firstOrNull()?.viewType == 1
                            // insertAdItems runs on the list after addAll, so it sees old and new
                            // items together; its result is the number of ads added.
                            insertedAds = model.adHelper.insertAdItems(if (hasBanner) 0 else 1, items)
                        }
                        if (insertedAds > 0) {
                            // The inserted range covers the page plus its ads: 6 new items and 1
                            // ad give 7 rows inserted from oldCount.
                            val insertCount = newCount + insertedAds
                            if (fragment.isSecondAdInserted && oldCount > 1) {
                                // When the second ad is already in and more than one row existed
                                // before, the last old row is redrawn as well.
                                fragment.adapter?.notifyItemChanged(oldCount - 1)
                            }
                            fragment.adapter?.notifyItemRangeInserted(oldCount, insertCount)
                        }
                    }
                }
                if (isRefresh) {
                    fragment.adapter?.let {
                        // After every refresh, successful or not, the adapter's empty-state view
                        // is set with the no-results text.
                        AdapterHelper.setStateView(it, fragment.hostContext, R.string.search_result_none, null, null, 60)
                    }
                }
                Unit
            }
        }
    }
}
