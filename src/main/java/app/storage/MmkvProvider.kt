/*
 * Supplies the default MMKV instance for kind 0, otherwise DefaultValues.DEFAULT.
 */
package app.storage

import com.tencent.mmkv.MMKV
import json.DefaultValues

class MmkvProvider(val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> MMKV.defaultMMKV()
        else -> DefaultValues.DEFAULT
    }
}
