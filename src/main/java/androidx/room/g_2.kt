package androidx.room

import android.widget.LinearLayout
import androidx.activity.a0
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.model.WorkSpecDao_Impl
import coil3.x_2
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
import descriptor.SerialDescriptorBuilder
import ads.config.CommentEntity
import serializers.TripleElementSerializer
import app.ui.config.ViewOptions
import app.storage.MmkvStore
import app.purchase.UserVipInfoBean
import java.util.concurrent.TimeUnit
import kotlin.text.StringsKt

class g_2(@JvmField val b_3: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (a) {
            0 -> return RoomConnectionManager.a(b_3 as RoomConnectionManager, value as SupportSQLiteDatabase)
            1 -> return WorkSpecDao_Impl.D(b_3 as String, value as SQLiteConnection)
            2 -> {
                // With a null layout, every branch does nothing.
                val refreshLayout = b_3 as SmartRefreshLayout?
                val viewOption = value as ViewOptions
                val expanded = viewOption.expanded
                if (viewOption.enabled) {
                    if (refreshLayout != null) {
                        if (expanded) {
                            refreshLayout.finishRefresh()
                            refreshLayout.setNoMoreData(false)
                        } else {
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
                    // Dividing, multiplying, then dividing by 1000 leaves whole seconds, e.g.
                    // 12345678 ms becomes 12345 s.
                    val currentTimeSeconds = System.currentTimeMillis() / 1000L * 1000L / 1000L
                    val vipConfig = GlobalConfigManager.vipConfig
                    // The renewal prompt is considered only for a future expiry while vip config
                    // is loaded.
                    if (expireTimeSeconds > currentTimeSeconds && vipConfig != null) {
                        // toDays truncates: 47 hours left counts as 1 day, and anything under 24
                        // hours counts as 0.
                        val daysUntilExpire = TimeUnit.SECONDS.toDays(expireTimeSeconds - currentTimeSeconds).toInt()
                        // The key holds both day count and expiry, so each pair prompts at most
                        // once and a new expiry starts with fresh keys.
                        val key = "key_notify_renew_vip_days_" + daysUntilExpire + "-" + expireTimeSeconds
                        val latestVipConfig = GlobalConfigManager.vipConfig
                        // The prompt fires only when days left equals renewVipExpireDays (0 when
                        // unset) or is 0. On any other day, that day's key is removed.
                        if (daysUntilExpire != (latestVipConfig?.renewVipExpireDays).unboxIntOrZero() && daysUntilExpire != 0) {
                            val mmkvLazy = MmkvStore.mmkvLazy
                            MmkvStore.remove(key)
                        } else {
                            val mmkvLazy1 = MmkvStore.mmkvLazy
                            // A missing key reads true, so the prompt shows once. The flag is
                            // written false before showing, so later calls skip it.
                            if (MmkvStore.getBoolean(key, true)) {
                                MmkvStore.put(false, key)
                                // The shown count is at least 1, so the final day reads 1 rather
                                // than 0.
                                val coerceAtLeast = daysUntilExpire.coerceAtLeast(1)
                                // Any earlier renew dialog is dismissed before the new one
                                // replaces the reference, so two never stack.
                                mineFragment.renewDialog?.dismiss()
                                val renewVipContent = vipConfig.renewVipContent
                                val content = if (renewVipContent != null) {
                                    StringsKt.S(renewVipContent, "\$", coerceAtLeast.toString())
                                } else {
                                    null
                                }
                                mineFragment.renewDialog = Router.showTipDialog(
                                    mineFragment.childFragmentManager,
                                    vipConfig.renewVipTitle,
                                    content,
                                    5,
                                    a0(mineFragment, 2)
                                )
                            }
                        }
                    }
                } else {
                    val vipTitle1 = mineFragment.binding as FragmentMineBinding
                    vipTitle1.tvVipTitle.setText(com.md.playlet.core.ui.R.string.open_vip)
                    (mineFragment.binding as FragmentMineBinding).tvVipContent.setText(com.md.playlet.core.ui.R.string.open_vip_rights)
                    val openVip = mineFragment.binding as FragmentMineBinding
                    openVip.tvOpenVip.setVisibility(0)
                    (mineFragment.binding as FragmentMineBinding).tvOpenVip.setText(com.md.playlet.core.ui.R.string.open_vip)
                }
                val shimmerLayout = (mineFragment.binding as FragmentMineBinding).shimmerLayout
                if (shimmerLayout.c) {
                    val animator = shimmerLayout.b.e
                    if (animator != null) {
                        animator.cancel()
                    }
                    shimmerLayout.c = false
                    shimmerLayout.invalidate()
                }
                shimmerLayout.c()
                (mineFragment.binding as FragmentMineBinding).llVipRights.removeAllViews()
                // The rights row was emptied just above, so a null list leaves it empty and
                // repeated calls never duplicate items.
                val userPrivileges = userVipInfoBean.privileges
                if (userPrivileges != null) {
                    // At most six privileges are shown.
                    val item = userPrivileges.take(6)
                    for (privilege in item) {
                        val itemVipRightsBinding = ItemVipRightsBinding.inflate(mineFragment.layoutInflater)
                        itemVipRightsBinding.tvName.setText(privilege.name)
                        val ivImage = itemVipRightsBinding.ivImage
                        val imageUrl = privilege.imageUrl
                        val imageLoader = x_2.a(ivImage.context)
                        val requestBuilder = coil3.request.e.a_2(ivImage.context)
                        requestBuilder.c = imageUrl
                        coil3.request.i.d(requestBuilder, ivImage)
                        coil3.request.i.c(requestBuilder, mineFragment)
                        imageLoader.a(requestBuilder.a())
                        // Width 0 with weight 1 and WRAP_CONTENT height splits the row equally:
                        // four items each take a quarter.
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
                    // first is the row position, and second is the new like state, which may be
                    // null. The row is rebound with "praise" even when no entity is found.
                    val entity = result.i((pair.first as Number).toInt()) as CommentEntity?
                    if (entity != null) {
                        entity.isLike = pair.second as Boolean?
                    }
                    result.notifyItemChanged((pair.first as Number).toInt(), "praise")
                }
                return Unit
            }

            else -> {
                val builder = b_3 as TripleElementSerializer
                val serialDescriptorBuilder = value as SerialDescriptorBuilder
                // Elements are added in order, so first, second and third get descriptor indices
                // 0, 1 and 2.
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "first", builder.firstSerializer.descriptor)
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "second", builder.secondSerializer.descriptor)
                SerialDescriptorBuilder.addElement(serialDescriptorBuilder, "third", builder.thirdSerializer.descriptor)
                return Unit
            }

        }
    }
}
