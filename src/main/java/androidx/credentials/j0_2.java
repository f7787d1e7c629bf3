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
        // Every throwable, checked ones included, leaves unwrapped through rethrow.
        try {
            Object target = this.b_3;
            // Kinds 0 and 1 fix the target's type, and any other kind treats it as a MineFragment.
            switch (this.a) {
                case 0:
                    throw new UnsupportedOperationException("lambda internal to androidx.credentials");
                case 1: {
                    BitmapFactoryDecoder decoder = (BitmapFactoryDecoder) target;
                    BitmapFactory.Options outOpts = new BitmapFactory.Options();
                    coil3.request.m imageRequest = decoder.b;
                    BufferedSource rawSource = decoder.a.source();
                    // The wrapper keeps a read failure in field a. BitmapFactory can hide stream
                    // errors, so that field is checked after every pass.
                    BitmapFactoryDecoder.a_2 catchingSource = new BitmapFactoryDecoder.a_2(rawSource);
                    BufferedSource source = Okio.buffer(catchingSource);
                    // The bounds-only pass fills the out fields without allocating pixels.
                    outOpts.inJustDecodeBounds = true;
                    // peek() leaves the buffer unconsumed, so the EXIF read and the final decode
                    // still start at byte 0.
                    BitmapFactory.decodeStream(source.peek().inputStream(), null, outOpts);
                    Exception exception = catchingSource.a;
                    if (exception != null) {
                        throw exception;
                    }
                    outOpts.inJustDecodeBounds = false;
                    Paint paint = coil3.decode.k.a;
                    String outMimeType = outOpts.outMimeType;
                    coil3.decode.g_2 metadata;
                    // EXIF is read only for MIME types that decoder.d accepts; all others use
                    // g_2.c.
                    if (decoder.d.a(outMimeType)) {
                        Object bitsPerSample = ExifInterface.BITS_PER_SAMPLE_RGB;
                        InputStream stream = source.peek().inputStream();
                        coil3.decode.h exifStream = new coil3.decode.h(stream);
                        ExifInterface exif = new ExifInterface(exifStream);
                        boolean flipped = exif.isFlipped();
                        int degrees = exif.getRotationDegrees();
                        metadata = new coil3.decode.g_2(flipped, degrees);
                    } else {
                        metadata = coil3.decode.g_2.c;
                    }
                    int rotationDegrees = metadata.b;
                    boolean isFlipped = metadata.a;
                    Exception exception2 = catchingSource.a;
                    if (exception2 != null) {
                        throw exception2;
                    }
                    outOpts.inMutable = false;
                    if (Build.VERSION.SDK_INT >= 26 && coil3.request.i.b(imageRequest) != null) {
                        androidx.compose.material3.internal.d.h(outOpts, coil3.h.b(imageRequest, coil3.request.i.c));
                    }
                    boolean premultipliedAlpha = coil3.h.b(imageRequest, coil3.request.i.d).booleanValue();
                    Context context = imageRequest.a;
                    outOpts.inPremultiplied = premultipliedAlpha;
                    Bitmap.Config requestedConfig = coil3.h.b(imageRequest, coil3.request.i.b);
                    // A flip or rotation is drawn into a new bitmap, so a null config, or one for
                    // which coil3.util.b.a is true, becomes ARGB_8888.
                    if ((isFlipped || rotationDegrees > 0) && (requestedConfig == null || coil3.util.b.a(requestedConfig))) {
                        requestedConfig = Bitmap.Config.ARGB_8888;
                    }
                    // When option i.g is set, ARGB_8888 JPEGs decode as RGB_565, since JPEG
                    // carries no alpha.
                    if (coil3.h.b(imageRequest, coil3.request.i.g).booleanValue() && requestedConfig == Bitmap.Config.ARGB_8888
                            && "image/jpeg".equals(outOpts.outMimeType)) {
                        requestedConfig = Bitmap.Config.RGB_565;
                    }
                    // RGBA_F16 sources stay RGBA_F16 on API 26+ unless HARDWARE was requested.
                    Bitmap.Config resultConfig = (Build.VERSION.SDK_INT < 26 || outOpts.outConfig != Bitmap.Config.RGBA_F16 || requestedConfig == Bitmap.Config.HARDWARE) ? requestedConfig : Bitmap.Config.RGBA_F16;
                    outOpts.inPreferredConfig = resultConfig;
                    int srcWidth = outOpts.outWidth;
                    int srcHeight = outOpts.outHeight;
                    if (srcWidth > 0 && srcHeight > 0) {
                        // A 90 or 270 rotation swaps the sides, so the target size is matched
                        // against the displayed orientation.
                        int outWidth = (rotationDegrees == 90 || rotationDegrees == 270) ? srcHeight : srcWidth;
                        int outHeight = (rotationDegrees == 90 || rotationDegrees == 270) ? srcWidth : srcHeight;
                        Scale scale = imageRequest.c;
                        long packedInts = coil3.decode.e.a(outWidth, outHeight, imageRequest.b, scale, coil3.h.b(imageRequest, coil3.request.f_2.b));
                        // Width is in the high 32 bits and height in the low 32 bits:
                        // 0x0000019000000258 gives 400 x 600.
                        int dstWidth = (int) (packedInts >> 32);
                        int dstHeight = (int) (packedInts & 4294967295L);
                        int widthSample = outWidth / dstWidth;
                        // highestOneBit rounds each ratio down to a power of two: 4000/400 gives
                        // 10, which becomes 8, and 3000/600 gives 5, which becomes 4. FILL takes
                        // the smaller value, so both sides stay at or above the target.
                        int exactSampleSize = Integer.highestOneBit(widthSample);
                        int exactSampleSize2 = Integer.highestOneBit(outHeight / dstHeight);
                        int sampleSize;
                        switch (scale) {
                            case FILL:
                                sampleSize = Math.min(exactSampleSize, exactSampleSize2);
                                break;
                            case FIT:
                                sampleSize = Math.max(exactSampleSize, exactSampleSize2);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // A source smaller than the target gives a ratio of 0, and
                        // highestOneBit(0) is 0, so the sample size is clamped to 1.
                        outOpts.inSampleSize = Math.max(1, sampleSize);
                        // This is the scale left after sampling. With sample 4, 400/1000 gives 0.4
                        // and 600/750 gives 0.8, and FILL keeps 0.8.
                        double widthPercent = dstWidth / (outWidth / (double) outOpts.inSampleSize);
                        double heightPercent = dstHeight / (outHeight / (double) outOpts.inSampleSize);
                        double scalePercent;
                        switch (scale) {
                            case FILL:
                                scalePercent = Math.max(widthPercent, heightPercent);
                                break;
                            case FIT:
                                scalePercent = Math.min(widthPercent, heightPercent);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        if (imageRequest.d == Precision.INEXACT) {
                            scalePercent = RangesKt.b(scalePercent);
                        }
                        // True means the factor is exactly 1 and no density scaling happens.
                        boolean shouldScaleDown = scalePercent == 1.0d;
                        outOpts.inScaled = !shouldScaleDown;
                        if (!shouldScaleDown) {
                            if (scalePercent > 1.0d) {
                                // BitmapFactory scales by inTargetDensity/inDensity. Keeping the
                                // larger side at MAX_VALUE avoids int overflow and keeps rounding
                                // error small.
                                outOpts.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / scalePercent);
                                outOpts.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                outOpts.inDensity = Integer.MAX_VALUE;
                                outOpts.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * scalePercent);
                            }
                        }
                    } else {
                        // Unknown or non-positive bounds decode at full size, without scaling.
                        outOpts.inSampleSize = 1;
                        outOpts.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(source.inputStream(), null, outOpts);
                    } catch (Throwable error) {
                        // The source is closed on both paths, and a close failure is attached to
                        // the decode error.
                        CloseableKt.closeFinally(source, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(source, null);
                    Exception exception3 = catchingSource.a;
                    if (exception3 != null) {
                        throw exception3;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // Matching the display density lets the BitmapDrawable built from the same
                    // resources draw the bitmap at its pixel size.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (isFlipped || rotationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        float pivotX = bitmap.getWidth() / 2.0f;
                        float pivotY = bitmap.getHeight() / 2.0f;
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, pivotX, pivotY);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, pivotX, pivotY);
                        }
                        // A rotation about the centre can move the bounds off the origin. A 200 x
                        // 100 bitmap turned 90 degrees maps to left 50 and top -50, so it is
                        // shifted by (-50, 50).
                        RectF mappedBounds = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                        matrix.mapRect(mappedBounds);
                        float dx = mappedBounds.left;
                        float dy = mappedBounds.top;
                        if (dx != 0.0f || dy != 0.0f) {
                            matrix.postTranslate(-mappedBounds.left, -mappedBounds.top);
                        }
                        Bitmap.Config config = bitmap.getConfig();
                        // A null config falls back to ARGB_8888.
                        Bitmap scaledBitmap = (rotationDegrees == 90 || rotationDegrees == 270) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), config != null ? config : Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config != null ? config : Bitmap.Config.ARGB_8888);
                        new Canvas(scaledBitmap).drawBitmap(bitmap, matrix, coil3.decode.k.a);
                        // Only the transformed copy is returned, and the decoded original is
                        // recycled.
                        bitmap.recycle();
                        bitmap = scaledBitmap;
                    }
                    Resources resources = context.getResources();
                    coil3.i image = coil3.p.b(new BitmapDrawable(resources, bitmap));
                    // The flag is true only when the bitmap was subsampled or density-scaled.
                    return new coil3.decode.d(image, outOpts.inSampleSize > 1 || outOpts.inScaled);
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
        throw (T) thrown;
    }
}
