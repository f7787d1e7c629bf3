// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop; the 2.2.0 build Maven Central serves is made on the
// old support library and cannot run here). It crops without showing a crop screen: it reads the source
// image (turned upright by its EXIF orientation), cuts the largest centred part with the requested aspect
// ratio, scales that down to fit the maximum size, writes it to the destination in the requested format and
// finishes with RESULT_OK and the destination (UCrop.getOutput), or with UCrop.RESULT_ERROR when it fails.
// The options that only style the crop screen (colours, bar styles, circle layer, controls) have no effect.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String TAG = "UCropActivity";
    private static final int COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || destination == null || Uri.EMPTY.equals(source) || Uri.EMPTY.equals(destination)) {
                throw new IOException("Both the source and the destination are needed");
            }
            Bitmap result = crop(source,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                if (out == null || !result.compress(format != null ? Bitmap.CompressFormat.valueOf(format)
                        : Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out)) {
                    throw new IOException("Cannot write " + destination);
                }
            }
            // Only the destination goes into the result, where the library also returns the crop's
            // aspect ratio, size and offset.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop failed", e);
            // No error extra is attached here, where the library puts the Throwable into the
            // result intent for UCrop.getError.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }

    private Bitmap crop(Uri source, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        ContentResolver resolver = getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        int rotation = 0;
        boolean flipped = false;
        try (InputStream in = resolver.openInputStream(source)) {
            if (in != null) {
                ExifInterface exif = new ExifInterface(in);
                rotation = exif.getRotationDegrees();
                flipped = exif.isFlipped();
            }
        }
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;

        // Largest centred part with the ratio, e.g. 4000x3000 at 1:1 gives 3000x3000.
        float ratio = ratioX > 0 && ratioY > 0 ? ratioX / ratioY : (float) width / height;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / cropWidth, (float) maxHeight / cropHeight));
        }
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));

        // Decodes at the smallest power-of-two reduction that still leaves the crop at least the output size.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (cropWidth / (decode.inSampleSize * 2) >= outWidth && cropHeight / (decode.inSampleSize * 2) >= outHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = resolver.openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + source);
        }
        // EXIF turns first and mirrors after, e.g. TRANSPOSE is a quarter turn then a horizontal mirror.
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        if (flipped) {
            upright.postScale(-1f, 1f);
        }
        Bitmap oriented = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);

        float sample = (float) oriented.getWidth() / width;
        int w = Math.min(oriented.getWidth(), Math.max(1, Math.round(cropWidth * sample)));
        int h = Math.min(oriented.getHeight(), Math.max(1, Math.round(cropHeight * sample)));
        Bitmap cropped = Bitmap.createBitmap(oriented, (oriented.getWidth() - w) / 2, (oriented.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
    }
}
