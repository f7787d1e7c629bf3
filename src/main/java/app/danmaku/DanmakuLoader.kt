/*
 * Turns comments cached under the parser's data-source key into a danmaku collection. parse reads
 * the list from the blankj double cache and builds one danmaku per DanmakuBean through the
 * context's factory. It styles each one and attaches the parser's flags and timer.
 */
package app.danmaku

import android.graphics.Color
import coil3.q_2
import com.blankj.utilcode.util.CacheDoubleUtils
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.core.ui.ext.applyDimension
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

class DanmakuLoader : BaseDanmakuParser() {

    override fun parse(): Danmakus {
        val danmakus = Danmakus(0, false)

        val dataSource = mDataSource
        // Parsing goes on only when q_2.a accepts the data source; otherwise the empty collection
        // is returned.
        if (q_2.a(dataSource)) {
            // A non-null payload that is not a String makes this cast throw.
            val cacheKey = dataSource.data() as String?
            if (cacheKey != null) {
                // A missing entry, or one that is not an ArrayList, gives null, so nothing is
                // added.
                val danmakuList = CacheDoubleUtils.getInstance().getSerializable(cacheKey) as? ArrayList<*>

                logVerbose("cacheKey: $cacheKey, dataSize: ${danmakuList?.size}")
                danmakuList?.forEachIndexed { index, item ->
                    val data = item as DanmakuBean
                    val danmaku = mContext?.mDanmakuFactory?.createDanmaku(1, mContext)?.apply {
                        this.index = index
                        // the parser's context and timer, not the danmaku's own fields
                        flags = this@DanmakuLoader.mContext.mGlobalFlagValues
                        text = data.content
                        // Converting to Long before multiplying keeps large times from overflowing
                        // Int; a time of 5 becomes 5000.
                        setTime(data.time.toLong() * 1000)
                        padding = 1
                        priority = 0
                        textSize = 14f.applyDimension(2)
                        textColor = Color.WHITE
                        textShadowColor = Color.BLACK
                        timer = this@DanmakuLoader.mTimer
                    }
                    // Null when the context or its factory is missing, in which case that item is skipped.
                    danmaku?.let { danmakus.addItem(it) }
                }
            }
        }

        return danmakus
    }
}
