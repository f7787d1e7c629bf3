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
    BaseQuickAdapter.c_2 {

    override fun b(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        adapter.apply {
            (i(position) as? PurchasedDetailBean.ChapterBean)?.let {
                // The series id comes from the view model, not the row; it is null until
                // takenDownInfoData is loaded. The cast throws if the view model has another type.
                Router.navigator.openTheaterPlayerWithDefaults(
                    activity.activity,
                    (activity.viewModel as MyPurchasedViewModel).takenDownInfoData.value?.seriesId,
                    it.chapterId
                )
            }
        }
    }

}
