/*
 * Turns the JPEG bytes captured by TakePhoteActivity into a saved, downsized photo and then shows
 * it. The background step writes its results straight into the activity's photoBitmap and
 * imagePath fields, and startCompress later returns that path. The UI-thread step dismisses the
 * loading dialog, puts the bitmap in previewImage and switches to the preview layout.
 */
package com.calravo.www.calravo.widget.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.calravo.www.calravo.utils.BitmapUtils;
import com.calravo.www.calravo.utils.ImageUtils;
import com.calravo.www.calravo.utils.Logger;

import java.io.File;

class PhotoSaveTask extends AsyncTask<byte[], Void, Bitmap> {

    final TakePhoteActivity activity;

    PhotoSaveTask(TakePhoteActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(byte[]... params) {
        return decodeAndSave(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showResult(result);
    }

    protected Bitmap decodeAndSave(byte[]... params) {
        byte[] data = params[0];
        // The full-size decode is saved under a millisecond timestamp, then replaced by a sampled
        // decode of that same file.
        activity.photoBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        activity.imagePath = BitmapUtils.saveBitmap(activity.photoBitmap, System.currentTimeMillis() + "");
        Logger.error("imgPath", activity.imagePath);
        activity.photoBitmap = BitmapUtils.decodeSampledBitmap(activity.imagePath);
        // In horizontal mode, a frame narrower than it is tall is rotated by -90 degrees.
        // horizontal stays false when the guide frame is hidden, so no rotation happens then.
        if (activity.horizontal && activity.photoBitmap.getWidth() < activity.photoBitmap.getHeight()) {
            activity.photoBitmap = ImageUtils.rotateBitmap(activity.photoBitmap, -90);
        }
        boolean isPact = activity.getIntent().getBooleanExtra("isPact", false);
        // The isPact extra selects the compressBitmapToFile overload that takes an extra argument
        // of 200; both branches rewrite the same file.
        if (isPact)
            activity.imagePath = BitmapUtils.compressBitmapToFile(activity.photoBitmap, new File(activity.imagePath), 200).getAbsolutePath();
        else
            activity.imagePath = BitmapUtils.compressBitmapToFile(activity.photoBitmap, new File(activity.imagePath)).getAbsolutePath();
        return activity.photoBitmap;
    }

    protected void showResult(Bitmap bitmap) {
        activity.loadingDialog.dismiss();
        activity.previewImage.setImageBitmap(bitmap);
        activity.showPreview();
    }
}
