/*
 * Handles a click on a watch-detail item by passing an OpenRouteAction built from the item and
 * fragment to LoginGuard.requireLogin, with argument 1.
 */
package com.md.playlet.feature.theater.fragment

import android.view.View
import app.bean.WatchDetailBean
import com.md.playlet.core.ui.ext.LoginGuard

internal class WelfareDetailClickHandler(private val model: WatchDetailBean, private val fragment: WelfareFragment) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        LoginGuard.requireLogin(1, OpenRouteAction(model, fragment))
    }
}
