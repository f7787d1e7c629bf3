/*
 * Pairs an SVG with a mutable c_2 field that starts out null.
 */
package support

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.c_2

class SvgHolder(@JvmField val svg: SVG) {
    @JvmField
    var renderState: c_2? = null
}
