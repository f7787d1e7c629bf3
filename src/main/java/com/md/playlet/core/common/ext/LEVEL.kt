/*
 * Log levels, declared in order of increasing severity from verbose to error.
 */
package com.md.playlet.core.common.ext

enum class LEVEL {
    V, D, I, W, E
}
