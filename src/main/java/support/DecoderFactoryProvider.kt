/*
 * factory() returns the result of y.f_2.a_2(0) on each call.
 */
package support

import coil3.decode.f_2
import coil3.util.e

class DecoderFactoryProvider : e {
    override fun factory(): f_2.a_2 {
        return y.f_2.a_2(0)
    }
}
