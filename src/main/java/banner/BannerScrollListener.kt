/*
 * Only the tapped position goes on, boxed into pageHelper's Any? argument, and pageHelper's return
 * value is dropped. Callers decide what a tap does through the function they pass.
 */
package banner

import android.view.View
import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.feature.theater.widget.CustomBannerViewPager
import com.zhpan.bannerview.BannerViewPager

/**
 * Page clicks of the theater banner: the tapped position goes to pageHelper.
 */
class BannerScrollListener(
    private val bannerView: CustomBannerViewPager<BannerBean>,
    private val pageHelper: (Any?) -> Any?
) : BannerViewPager.OnPageClickListener {

    override fun onPageClick(clickedView: View, position: Int) {
        pageHelper(position)
    }
}
