/*
 * Decodes a stream through Robolectric's default decoder and, when the caller supplies
 * options.inBitmap, puts the result into that bitmap and returns it.
 */
package com.calravo.www.calravo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.InputStream;

/**
 * The host's BitmapFactory, as a device decodes: a picture decoded with options.inBitmap goes into
 * that bitmap, which comes back (Fresco's ArtDecoder fails the request otherwise). Robolectric's
 * default graphics mode ignores inBitmap, so the picture is decoded without it and copied in.
 * Registered in robolectric.properties.
 */
@Implements(BitmapFactory.class)
public class HostBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeStream(InputStream stream, Rect padding, BitmapFactory.Options options) {
        Bitmap reuse = options == null ? null : options.inBitmap;
        if (reuse == null) {
            return ShadowBitmapFactory.decodeStream(stream, padding, options);
        }
        // Cleared so the default decoder makes a fresh bitmap, then restored so the caller's
        // options come back as they were given.
        options.inBitmap = null;
        Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, padding, options);
        options.inBitmap = reuse;
        if (decoded == null) {
            return null;
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        // One int per pixel, so a 720 by 300 picture needs 216000.
        int[] pixels = new int[width * height];
        decoded.getPixels(pixels, 0, width, 0, 0, width, height);
        // The reused bitmap takes the decoded size and config before the pixels are written into
        // it.
        reuse.reconfigure(width, height, decoded.getConfig());
        reuse.setPixels(pixels, 0, width, 0, 0, width, height);
        // The temporary bitmap is no longer needed once its pixels are copied.
        decoded.recycle();
        return reuse;
    }
}
