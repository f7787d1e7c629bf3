/*
 * Three video resolutions as portrait width by height in pixels.
 */
package com.md.playlet.feature.theater.util

@Suppress("MemberVisibilityCanBePrivate")
enum class Quality(val width: Int = 0, val height: Int = 0) {
    P480(480, 854),
    P720(720, 1280),
    P1080(1080, 1920);
}
