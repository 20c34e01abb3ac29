package com.calravo.www.calravo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {

    /** Size limit of compressBitmapToFile(Bitmap, File), in KB. */
    private static final int DEFAULT_MAX_KB = 100;

    /**
     * Local file path of an image Uri: the path of a file Uri, the media store's data column of a
     * content Uri, or else a copy of the content in the "img" directory.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // no data column: fall through to copying the content
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = FileUtils.getOrCreateFile(FileUtils.getOrCreateDir("img"), System.currentTimeMillis() + "_src");
        try {
            InputStream in = resolver.openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Decodes with a power-of-two sample size, so the result is not much larger than
     * Constants.IMAGE_MAX_WIDTH by IMAGE_MAX_HEIGHT.
     */
    public static Bitmap decodeSampledBitmap(String path) {
        return decodeSampledBitmap(path, Constants.IMAGE_MAX_WIDTH, Constants.IMAGE_MAX_HEIGHT);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least the
     * requested size; for example 4000x3000 asked for 1920x1080 decodes at 2000x1500.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static File compressBitmapToFile(Bitmap bitmap, File file) {
        return compressBitmapToFile(bitmap, file, DEFAULT_MAX_KB);
    }

    /**
     * Writes the bitmap as JPEG into file, lowering the quality in steps of 10 (from 90, down to
     * 10 at most) until it fits in maxKb kilobytes.
     */
    public static File compressBitmapToFile(Bitmap bitmap, File file, int maxKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bytes.writeTo(out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Saves the bitmap at full JPEG quality as fileName in the "image" directory and returns its
     * path.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        File file = FileUtils.getOrCreateFile(FileUtils.getOrCreateDir("image"), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
