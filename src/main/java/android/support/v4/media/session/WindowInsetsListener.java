/*
 * Adapter implementing a function and a window-insets listener by forwarding each call to a static
 * helper, plus two string helpers. It has no fields, so any instance behaves like any other.
 */
package android.support.v4.media.session;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.o_2;
import com.yalantis.ucrop.UCropActivity;

public final class WindowInsetsListener implements Function, OnApplyWindowInsetsListener {
    public WindowInsetsListener() {
    }
    public static String appendLongThenString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        // Returns the builder's entire contents with prior text kept in front, so "x" plus 9 and
        // "s" gives "x9s".
        return sb.toString();
    }

    public static void callWithJoinedMessage(String str, String str2, o_2 receiver, String str3){
        // str and str2 are joined into the second argument, and str3 is passed through as the
        // first.
        receiver.a(str3, new StringBuilder(str).append(str2).toString());
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.t((h5_2)obj);

    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return UCropActivity.r(view, windowInsetsCompat);

    }
}
