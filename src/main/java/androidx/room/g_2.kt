/*
 * Runs one of several callbacks picked by the integer kind a, casting b_3 to the object that kind
 * serves. Kind 2 ends a refresh or load-more on a SmartRefreshLayout according to the flags of a
 * ViewOptions. Kind 3 fills MineFragment's VIP card from a UserVipInfoBean, may show a renewal
 * dialog once per key, stops the shimmer and rebuilds the rights row. Kind 4 applies a like state
 * to a CommentListDialog row. Each of these kinds returns Unit, and a null layout makes kind 2 a
 * no-op.
 */
package androidx.room

import android.widget.LinearLayout
import androidx.activity.a0
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.request.target
import com.md.playlet.core.common.ext.formatDate
import com.md.playlet.core.common.ext.unboxIntOrZero
import com.md.playlet.core.data.manager.GlobalConfigManager
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.account.R
import com.md.playlet.feature.account.databinding.FragmentMineBinding
import com.md.playlet.feature.account.databinding.ItemVipRightsBinding
import com.md.playlet.feature.account.fragment.MineFragment
import com.md.playlet.feature.theater.dialog.CommentListDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ads.config.CommentEntity
import app.ui.config.ViewOptions
import app.storage.MmkvStore
import app.purchase.UserVipInfoBean
import java.util.concurrent.TimeUnit

class g_2(@JvmField val b_3: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            // Kinds 0 and 1 were lambdas of Room's connection manager and of WorkManager's WorkSpec
            // DAO, which those libraries keep internal.
            0 -> throw UnsupportedOperationException("RoomConnectionManager lambda is internal to Room")
            1 -> throw UnsupportedOperationException("WorkSpecDao_Impl query is internal to WorkManager")
            2 -> {
                val refreshLayout = b_3 as SmartRefreshLayout?
                val viewOption = value as ViewOptions
                val expanded = viewOption.expanded
                if (viewOption.enabled) {
                    if (refreshLayout != null) {
                        if (expanded) {
                            refreshLayout.finishRefresh()
                            // Resetting no-more-data re-enables load-more after a successful
                            // refresh.
                            refreshLayout.setNoMoreData(false)
                        } else {
                            // The arguments are a delay of 0, success false and a null
                            // no-more-data flag, which leaves that state as it was.
                            refreshLayout.finishRefresh(0, false, null)
                        }
                    }
                } else if (refreshLayout != null) {
                    val visible = viewOption.visible
                    // When expanded and not visible, load more finishes with no more data, at
                    // least 300 ms after the layout opened.
                    if (expanded) {
                        if (visible) {
                            refreshLayout.finishLoadMore(true)
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // When expanded is false the load-more ends as failed, whatever visible
                        // holds.
                        refreshLayout.finishLoadMore(false)
                    }
                }
                return Unit
            }

            3 -> {
                val mineFragment = b_3 as MineFragment
                val userVipInfoBean = value as UserVipInfoBean
                if (userVipInfoBean.hasVipType()) {
                    val vipTitle = mineFragment.binding as FragmentMineBinding
                    vipTitle.tvVipTitle.setText(R.string.vip_status_title)
                    (mineFragment.binding as FragmentMineBinding).tvVipContent.setText(R.string.vip_expired_desc.formatString((userVipInfoBean.expireTime * 1000L).formatDate("yyyy.MM.dd")))
                    mineFragment.updateVipButton(
                        userVipInfoBean.gainStatus,
                        userVipInfoBean.giftCoin
                    )
                    val expireTimeSeconds = userVipInfoBean.expireTime
                    // Integer division drops the milliseconds, so this is the current time in
                    // whole seconds, the same unit as expireTime.
                    val currentTimeSeconds = System.currentTimeMillis() / 1000L * 1000L / 1000L
                    val vipConfig = GlobalConfigManager.vipConfig
                    if (expireTimeSeconds > currentTimeSeconds && vipConfig != null) {
                        // Whole days are rounded down, so 2.5 days left gives 2 and less than one
                        // day gives 0.
                        val daysUntilExpire = TimeUnit.SECONDS.toDays(expireTimeSeconds - currentTimeSeconds).toInt()
                        // The key holds both the day count and the expiry time, so a new expiry
                        // gets its own set of reminder flags.
                        val key = "key_notify_renew_vip_days_" + daysUntilExpire + "-" + expireTimeSeconds
                        val latestVipConfig = GlobalConfigManager.vipConfig
                        // A null renewVipExpireDays counts as 0. On other days the flag stored
                        // under this day's key is removed. On the configured day, or on the last
                        // day (0), the dialog is offered.
                        if (daysUntilExpire != (latestVipConfig?.renewVipExpireDays).unboxIntOrZero() && daysUntilExpire != 0) {
                            val mmkvLazy = MmkvStore.mmkvLazy
                            MmkvStore.remove(key)
                        } else {
                            val mmkvLazy1 = MmkvStore.mmkvLazy
                            // The default is true, so the first check of a key shows the dialog,
                            // and the put below blocks it on later calls with the same key.
                            if (MmkvStore.getBoolean(key, true)) {
                                MmkvStore.put(false, key)
                                // The count is clamped so the last day reads as 1 rather than 0 in
                                // the text.
                                val coerceAtLeast = daysUntilExpire.coerceAtLeast(1)
                                // Any dialog still open is dismissed first, so renewDialog refers
                                // only to the newest one.
                                mineFragment.renewDialog?.dismiss()
                                val renewVipContent = vipConfig.renewVipContent
                                val content = if (renewVipContent != null) {
                                    // Every "$" in the configured text becomes the day count. For
                                    // example, 3 days left turns "$ days" into "3 days".
                                    renewVipContent.replace("\$", coerceAtLeast.toString())
                                } else {
                                    null
                                }
                                // The returned dialog is kept so that the next reminder can
                                // dismiss it.
                                mineFragment.renewDialog = Router.showCommonDialog(
                                    mineFragment.childFragmentManager,
                                    vipConfig.renewVipTitle,
                                    content,
                                    5,
                                    callback = a0(mineFragment, 2)
                                )
                            }
                        }
                    }
                } else {
                    val vipTitle1 = mineFragment.binding as FragmentMineBinding
                    vipTitle1.tvVipTitle.setText(com.md.playlet.core.ui.R.string.open_vip)
                    (mineFragment.binding as FragmentMineBinding).tvVipContent.setText(com.md.playlet.core.ui.R.string.open_vip_rights)
                    val openVip = mineFragment.binding as FragmentMineBinding
                    // 0 is View.VISIBLE.
                    openVip.tvOpenVip.setVisibility(0)
                    (mineFragment.binding as FragmentMineBinding).tvOpenVip.setText(com.md.playlet.core.ui.R.string.open_vip)
                }
                val shimmerLayout = (mineFragment.binding as FragmentMineBinding).shimmerLayout
                // When the shimmer is running, its animator is cancelled and the flag is reset by
                // hand. stopShimmer then runs in both cases.
                if (shimmerLayout.isShimmerStarted) {
                    val animator = shimmerLayout.shimmerDrawable.animator
                    if (animator != null) {
                        animator.cancel()
                    }
                    shimmerLayout.isShimmerStarted = false
                    shimmerLayout.invalidate()
                }
                shimmerLayout.stopShimmer()
                (mineFragment.binding as FragmentMineBinding).llVipRights.removeAllViews()
                val userPrivileges = userVipInfoBean.permissions
                if (userPrivileges != null) {
                    // At most six rights are shown, in list order, and a null list leaves the row
                    // empty.
                    val item = userPrivileges.take(6)
                    for (privilege in item) {
                        val itemVipRightsBinding = ItemVipRightsBinding.inflate(mineFragment.layoutInflater)
                        itemVipRightsBinding.tvTitle.setText(privilege.name)
                        val ivImage = itemVipRightsBinding.ivImage
                        val imageUrl = privilege.imageUrl
                        val imageLoader = SingletonImageLoader.get(ivImage.context)
                        val requestBuilder = ImageRequest.Builder(ivImage.context).data(imageUrl)
                        requestBuilder.target(ivImage)
                        // Tying the request to the fragment's lifecycle lets Coil hold it until
                        // the fragment is started and drop it when the fragment is destroyed.
                        requestBuilder.lifecycle(mineFragment)
                        imageLoader.enqueue(requestBuilder.build())
                        // Width 0 with weight 1 and wrap-content height splits the row evenly. For
                        // example, four rights each take a quarter of llVipRights.
                        val params = LinearLayout.LayoutParams(0, -2)
                        params.weight = 1.0f
                        (mineFragment.binding as FragmentMineBinding).llVipRights.addView(itemVipRightsBinding.root, params)
                    }
                }
                return Unit
            }

            4 -> {
                val dialog = b_3 as CommentListDialog
                val pair = value as Pair<*, *>
                val result = dialog.adapter
                if (result != null) {
                    // first is the row position, and second is the new like state. The row is
                    // rebound with "praise" even when no entity is found.
                    val entity = result.getItem((pair.first as Number).toInt()) as CommentEntity?
                    if (entity != null) {
                        // pair.second must be a non-null Boolean, or the cast throws.
                        entity.isLike = pair.second as Boolean
                    }
                    result.notifyItemChanged((pair.first as Number).toInt(), "praise")
                }
                return Unit
            }

            // The last kind built the descriptor of kotlinx.serialization's Triple serializer, which
            // the library keeps internal.
            else -> throw UnsupportedOperationException("TripleSerializer descriptor is internal to kotlinx.serialization")

        }
    }
}
