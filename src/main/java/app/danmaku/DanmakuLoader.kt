package app.danmaku

import android.graphics.Color
import bb.e
import coil3.q_2
import com.blankj.utilcode.util.d
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.model.bean.theater.DanmakuBean
import com.md.playlet.core.ui.ext.applyDimension

class DanmakuLoader : db.a_2() {

    override fun c(): e {
        // Returned empty when the source check fails or nothing is cached under the key.
        val danmakus = e(0, 0)

        val dataSource = a
        if (q_2.a(dataSource)) {
            val cacheKey = dataSource.a as String?
            if (cacheKey != null) {
                // A missing or non-ArrayList cache entry gives null, so nothing is added.
                val danmakuList = d.b(cacheKey) as? ArrayList<*>

                logVerbose("cacheKey: $cacheKey, dataSize: ${danmakuList?.size}")
                danmakuList?.forEachIndexed { index, item ->
                    val data = item as DanmakuBean
                    val danmaku = h?.j?.a(1, h)?.apply {
                        m = index
                        // the parser's context and timer, not the danmaku's own fields
                        x = this@DanmakuLoader.h.h
                        c = data.content
                        // Time is in seconds and is stored in milliseconds, so 3 becomes 3000.
                        o(data.time.toLong() * 1000)
                        h = 1
                        i = 0
                        g = applyDimension(14f, 2)
                        e = Color.WHITE
                        f = Color.BLACK
                        t = this@DanmakuLoader.b
                    }
                    // Null when h or its j is missing, in which case that item is skipped.
                    danmaku?.let { danmakus.c(it) }
                }
            }
        }

        return danmakus
    }
}
