/*
 * Static image helpers: start the system album picker, decode a picked content Uri into a Bitmap,
 * name a JPEG file in the app's image directory, and rotate a bitmap into a new one. The Uri the
 * picker returns is the kind decodeBitmapFromUri reads.
 */
package com.calravo.www.calravo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /** Request code of the album pick; the hosts read its result under 12334. */
    private static final int REQUEST_PICK_IMAGE = 12334;

    /**
     * Opens the album; the picked image's Uri comes back in the result's data.
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in the shared external media store, so the choice comes back
        // as a content Uri.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Null when the Uri cannot be read or decoded.
     */
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // Decodes at full resolution with no sampling, so the whole image is held in memory.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The JPEG file name.jpg in the "image" directory, created if absent.
     */
    public static File getImageFile(String name) {
        // The ".jpg" suffix is appended here, so callers pass the bare name: "avatar" gives
        // avatar.jpg.
        return FileUtils.getOrCreateFile(FileUtils.getOrCreateDir("image"), name + ".jpg");
    }

    /**
     * Returns a bitmap turned clockwise by degrees, placed so it starts at the origin. At 90 or
     * 270 degrees width and height swap, so 400x300 becomes 300x400. Filtering smooths the
     * resampled pixels, and for 0 degrees createBitmap may hand back the source itself.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
