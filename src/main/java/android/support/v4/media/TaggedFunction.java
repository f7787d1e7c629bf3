/*
 * Adapter implementing a cache-key factory, a length counter and two function interfaces by
 * forwarding each call to a static helper; only apply reads the tag field, which is set once in
 * the constructor.
 */
package android.support.v4.media;

import android.app.ActivityManager;
import android.text.Editable;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

import com.applovin.impl.h5_2;
import com.google.android.material.textfield.TextInputLayout;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.I2;

import kotlin.UInt;

/**
 * Forwards to one of several callbacks, chosen by tag.
 */
public final class TaggedFunction implements CacheKeyFactory ,androidx.arch.core.util.Function,TextInputLayout.LengthCounter ,FunctionWithThrowable{
    public final int tag;

    public TaggedFunction(int tag){this.tag = tag;}

    public static int addToUInt(UInt value, int amount) {
        // Adds in unsigned 32-bit arithmetic, which wraps modulo 2^32, so 4294967295 plus 1 gives
        // 0.
        return UInt.constructor_impl(value.unbox_impl() + amount);
    }

    public static String appendInt(int value, String prefix) {
        // The prefix comes first despite the parameter order, so value 7 with prefix "n=" gives
        // "n=7".
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.tag){
            case 2: return com.applovin.impl.sdk.ad.b.L((h5_2)obj);
            default: return I2.c((ActivityManager)obj);
        }
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return androidx.media3.datasource.cache.a_2.a(dataSpec);
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.c(editable);
    }
}
