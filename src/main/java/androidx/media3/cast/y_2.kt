/*
 * Only kind 4 does work; every call returns Unit, and unknown kinds are ignored rather than
 * rejected.
 */
package androidx.media3.cast

import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.core.ui.util.Router
import com.md.playlet.feature.theater.widget.CustomBannerViewPager

/**
 * Callback Function (in place of a lambda); a picks the branch. 4: b is the theater banner pager
 * and the argument a page position; that banner's landing page opens (player or web page).
 */
class y_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (a) {
            4 -> {
                // b must be the banner pager; the BannerBean element type is not checked at run
                // time.
                val bannerView = b as CustomBannerViewPager<BannerBean>
                // getOrNull turns an out-of-range position into a no-op, e.g. position 5 with 3
                // banners opens nothing.
                val banner = bannerView.getData().getOrNull(p1 as Int) ?: return Unit
                Router.openLandingPage(bannerView.context, banner)
            }
        }
        return Unit
    }
}
