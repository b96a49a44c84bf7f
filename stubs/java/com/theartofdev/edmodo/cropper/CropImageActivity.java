/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper): it is
 * not served here. Written from the calls the app makes; the crop is done without an interactive UI.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without asking: on create it takes the picture at the source uri (turned upright by its EXIF
 * orientation), cuts the largest centred rectangle of the requested aspect ratio (the whole picture
 * when none was set), writes it as JPEG at the requested quality to a new file in the cache dir and
 * finishes with RESULT_OK and CropImage.ActivityResult(uri of that file). On any failure it finishes
 * with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error. Pictures wider or taller than MAX_SIDE
 * pixels are decoded subsampled (by powers of two) to bound memory.
 */
public class CropImageActivity extends AppCompatActivity {
    private static final int MAX_SIDE = 4096;

    @SuppressWarnings("deprecation") // getParcelableExtra(String): the typed overload needs API 33
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
        int aspectX = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int quality = in.getIntExtra(CropImage.EXTRA_QUALITY, 90);
        Intent result = new Intent();
        try {
            Uri output = crop(source, aspectX, aspectY, quality);
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(output, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        } catch (OutOfMemoryError e) {
            result.putExtra(CropImage.EXTRA_RESULT,
                    new CropImage.ActivityResult(null, new IOException("Out of memory while cropping", e)));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY, int quality) throws IOException {
        if (source == null) {
            throw new IOException("No image to crop");
        }
        Bitmap bitmap = rotateUpright(decode(source), readRotation(source));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) Math.max(1, Math.round((double) height * aspectX / aspectY));
            } else {
                cropHeight = (int) Math.max(1, Math.round((double) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Could not write the cropped image");
            }
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / options.inSampleSize > MAX_SIDE || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode the image at " + source);
        }
        return bitmap;
    }

    private InputStream open(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        return in;
    }

    /** Degrees to turn the picture by to show it upright; 0 when it has no EXIF orientation. */
    private int readRotation(Uri source) {
        try (InputStream in = open(source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotateUpright(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
