/*
 * Pairs a click interval with a view action and passes the interval to IntervalClickListener.
 */
package com.md.playlet.core.ui.ext

import android.view.View

class IntervalViewClickListener(interval: Long, val action: (View) -> Unit) : IntervalClickListener(interval)
