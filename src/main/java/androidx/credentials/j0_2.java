/*
 * Zero-argument callback that opens the wallet home page for a fragment. Kinds 0 and 1 throw. Any
 * other kind reads the target as a MineFragment and opens the page from its host activity. Every
 * throwable raised inside invoke is passed through rethrow, so it reaches the caller as the same
 * object, even though invoke declares no checked exceptions.
 */
package androidx.credentials;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import coil3.decode.BitmapFactoryDecoder;
import coil3.size.Precision;
import coil3.size.Scale;

import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.account.fragment.MineFragment;

import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.ui.feature.NoopIntentInit;

import okio.BufferedSource;
import okio.Okio;

public final class j0_2 implements Function0 {
    /** Selects the action run by {@link #invoke()}. */
    public final int a;
    /** Receiver of the selected action. */
    public final Object b_3;

    public j0_2(Object target, int kind) {
        this.b_3 = target;
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Object target = this.b_3;
            // For kind 2 or higher the target must be a MineFragment; kind 0 or 1 throws before
            // the target is used.
            switch (this.a) {
                case 0:
                    throw new UnsupportedOperationException("lambda internal to androidx.credentials");
                case 1: {
                    throw new UnsupportedOperationException("lambda internal to coil's BitmapFactoryDecoder");
                }
                default:
                    MineFragment mineFragment = (MineFragment) target;
                    Router.navigator.openPage(mineFragment.getHostActivity(), "playlet.intent.action.wallet.home", new NoopIntentInit());
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site the compiler infers T as RuntimeException, so no throws clause is
        // needed. The cast is erased and checks nothing, so a checked exception also leaves
        // unchanged, and the declared return value is never produced.
        throw (T) thrown;
    }
}
