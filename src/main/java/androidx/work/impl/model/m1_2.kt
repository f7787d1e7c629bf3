/*
 * Handles two view updates, chosen by the stored kind, while kind 0 throws. Kind 1 loads an avatar
 * URL into the account screen's image view through the app-wide image loader. Any other kind
 * rebuilds the author works grid after a configuration change by resetting its span count and
 * replacing its spacing decoration.
 */
package androidx.work.impl.model

import android.content.res.Configuration
import androidx.sqlite.SQLiteConnection
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.md.playlet.core.ui.ext.clearItemDecorations
import com.md.playlet.core.ui.ext.dpToPx
import com.md.playlet.core.ui.widget.GridItemDecoration
import com.md.playlet.feature.account.activity.AccountInfoActivity
import com.md.playlet.feature.theater.activity.AuthorWorksActivity

class m1_2(o: Any?, i1: Int) : Function1<Any?, Any?> {
    @JvmField
    val a: Int = i1

    @JvmField
    val b: Any? = o

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException("lambda internal to androidx.work")
            1 -> {
                val activity = b as AccountInfoActivity
                // The URL may be null and is passed into the request unchanged.
                val url = o as String?
                val ivAvatar = activity.contentBinding.ivAvatar
                val imageLoader = SingletonImageLoader.get(ivAvatar.context)
                val builder = ImageRequest.Builder(ivAvatar.context)
                builder.data(url)
                builder.target(ivAvatar)
                // enqueue loads the image asynchronously, so the avatar appears some time after
                // this call returns.
                imageLoader.enqueue(builder.build())
                Unit
            }
            else -> {
                val activity = b as AuthorWorksActivity
                val configuration = o as Configuration
                // 600dp smallest width is the tablet threshold: a 411dp phone gets 3 columns and
                // an 800dp tablet gets 6.
                val isTablet = configuration.smallestScreenWidthDp >= 600
                val recyclerView = activity.recyclerBinding.recyclerView
                // Old decorations are removed first so that repeated configuration changes do not
                // stack their spacing.
                recyclerView.clearItemDecorations()
                // Wide screens show twice as many columns
                val spanCount = if (isTablet) 6 else 3
                // If the layout manager is not a QuickGridLayoutManager, the span count stays
                // unchanged, but the spacing is still replaced.
                val manager = recyclerView.layoutManager as? QuickGridLayoutManager
                manager?.spanCount = spanCount
                val config = GridItemDecoration.Builder()
                config.skipDraw = true
                // 11dp gaps both across and down, with spacing at the bottom but none at the top.
                val spacing = dpToPx(11)
                config.dividerWidth = spacing
                config.dividerHeight = spacing
                config.includeTopEdge = false
                config.includeBottomEdge = true
                val decoration = GridItemDecoration(config)
                // Attaching the new decoration applies the spacing to the grid that has just been
                // cleared.
                decoration.attachToRecyclerView(recyclerView)
                Unit
            }
        }
    }
}
