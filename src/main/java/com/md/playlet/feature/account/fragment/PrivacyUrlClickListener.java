/*
 * Text-click callback that opens the privacy policy URL from the global base config as a web page
 * through Router; the clicked TextView is ignored.
 */
package com.md.playlet.feature.account.fragment;

import android.widget.TextView;

import com.md.playlet.core.common.AppGlobals;
import com.md.playlet.core.common.BaseApp;
import com.md.playlet.core.data.manager.GlobalConfigManager;
import com.md.playlet.core.model.bean.common.GlobalConfigBean;
import com.md.playlet.core.ui.util.Router;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyUrlClickListener implements Function1<TextView, Unit> {
    @Override
    public final Unit invoke(TextView view) {
        GlobalConfigBean.BaseBean baseConfig = GlobalConfigManager.baseConfig;
        // A null config or a null URL makes the click a silent no-op.
        if (baseConfig != null) {
            String privacyUrl = baseConfig.getPrivacyUrl();
            if (privacyUrl != null) {
                BaseApp app = AppGlobals.getApp();
                Router.Navigator.openWebPage(app, privacyUrl);
            }
        }

        return Unit.INSTANCE;
    }
}
