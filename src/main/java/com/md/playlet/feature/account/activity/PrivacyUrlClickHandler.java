/*
 * Opens the privacy page whose URL is in the global base config, through the router with the
 * application context. The clicked TextView is not used.
 */
package com.md.playlet.feature.account.activity;

import android.widget.TextView;

import com.md.playlet.core.common.AppGlobals;
import com.md.playlet.core.data.manager.GlobalConfigManager;
import com.md.playlet.core.model.bean.common.GlobalConfigBean;
import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RegisterActivity: privacy URL click handler
 */
public final class PrivacyUrlClickHandler implements Function1<TextView, Unit> {

    @Override
    public Unit invoke(TextView it) {
        GlobalConfigBean.BaseBean config = GlobalConfigManager.baseConfig;
        // When the base config is not set, or it has no privacy URL, nothing opens; Unit is
        // returned either way.
        if (config != null) {
            String url = config.getPrivacyUrl();
            if (url != null) {
                Router.Navigator.openWebPage(AppGlobals.getApp(), url);
            }
        }
        return Unit.INSTANCE;
    }
}
