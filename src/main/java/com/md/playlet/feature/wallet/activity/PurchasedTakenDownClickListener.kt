/*
 * Opens the theater player at a tapped chapter of a taken-down series. The chapter id comes from
 * the row, and the series id comes from the view model's loaded taken-down info.
 */
package com.md.playlet.feature.wallet.activity

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.wallet.adapter.PurchasedTakenDownAdapter
import com.md.playlet.feature.wallet.viewmodel.MyPurchasedViewModel
import app.purchase.PurchasedDetailBean

class PurchasedTakenDownClickListener(
    private val adapter: PurchasedTakenDownAdapter,
    private val activity: MyPurchasedTakenDownActivity,
) :
    BaseQuickAdapter.OnItemClickListener<PurchasedDetailBean.ChapterBean> {

    override fun onClick(
        quickAdapter: BaseQuickAdapter<PurchasedDetailBean.ChapterBean, *>,
        view: View, position: Int
    ) {
        adapter.apply {
            getItem(position)?.let {
                // The cast throws if the activity's view model is not a MyPurchasedViewModel;
                // before the info loads, its value is null and a null series id is sent.
                Router.openTheaterPlayerWithDefaults(
                    activity.activity,
                    (activity.viewModel as MyPurchasedViewModel).takenDownInfoData.value?.seriesId,
                    it.chapterId
                )
            }
        }
    }

}
