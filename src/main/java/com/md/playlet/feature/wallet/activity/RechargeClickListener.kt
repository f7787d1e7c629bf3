/*
 * Opens the landing page with the given recommend config when the bound view is tapped.
 */
package com.md.playlet.feature.wallet.activity

import android.view.View
import com.md.playlet.core.model.bean.theater.RecommendConfigBean
import com.md.playlet.core.ui.util.Router

/**
 * 跳转Landing Page/充值界面
 *
 * @param activity 充值界面
 * @param recommendConfig 推荐配置响应参数
 */
class RechargeClickListener(
    private val activity: RechargeActivity,
    private val recommendConfig: RecommendConfigBean?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The config must be non-null by click time, or a NullPointerException is thrown here.
        Router.openLandingPage(
            activity.activity, recommendConfig!!
        )
    }
}
