/*
 * Lets the user crop an image whose Uri arrives as the launching Intent's data, and hands the crop
 * back as a file path. initView decodes the image, shrinks it and shows it in the CropImageView.
 * startCropper captures the crop window and runs CropTask, whose background step decodes the image
 * again at full size, cuts out the window and saves it. onCropped then returns the path under the
 * "file" extra with RESULT_OK.
 */
package com.calravo.www.calravo.widget.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.BitmapUtils;
import com.calravo.www.calravo.utils.ImageUtils;
import com.calravo.www.calravo.widget.camera.util.CameraUtils;
import com.calravo.www.calravo.widget.camera.cropper.CropImageView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.io.File;

/**
 * 剪切图片
 */
public class ActivityCrop extends BaseOtherActivity {
    Uri imageUri;
    CropImageView cropImageView;
    CropperImage cropperImage;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_crop);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        imageUri = getIntent().getData();
        Bitmap bitmap = ImageUtils.decodeBitmapFromUri(this, imageUri);
        // A missing or unreadable image ends the screen at once, without setting a result.
        if (bitmap == null) {
            ToastUtil.show(this, "未获取到图片！");
            finish();
            return;
        }
        // Only the displayed copy is shrunk, to fit within 800 by 1000; cropAndSave later scales
        // the crop window back up to a full-size decode.
        bitmap = CameraUtils.decodeSampledBitmap(bitmap, 800, 1000);
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    public void startCropper(View v) {
        // The crop window is read here on the UI thread before the task starts, because CropTask
        // reads this field from its background thread.
        cropperImage = cropImageView.getCroppedImage();
        loadingDialog.show();
        new CropTask().execute();
    }

    /**
     * Leaves without calling setResult, so the caller gets no file.
     */
    public void closeCropper(View v) {
        finish();
    }

    public class CropTask extends AsyncTask<Void, Void, String> {


        @Override
        protected String doInBackground(Void... params) {
            return cropAndSave(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onCropped(result);
        }

        /**
         * Runs off the UI thread. Decodes the image again from imageUri, cuts out the crop window
         * (taken on the sampled copy shown, so scaled to this decode) and writes it to a file
         * named after the current time in milliseconds.
         */
        protected String cropAndSave(Void... params) {

            Bitmap bitmap = ImageUtils.decodeBitmapFromUri(ActivityCrop.this, imageUri);
            // This is the width ratio of the fresh decode to the bitmap the window was measured
            // on. For example, 3000 over 750 gives 4, so a window at x 100 that is 200 wide
            // becomes x 400 and 800 wide; the same ratio is also applied to y and height.
            float scale = bitmap.getWidth() / (float) cropperImage.getBitmap().getWidth();
            bitmap = Bitmap.createBitmap(bitmap, Math.round(cropperImage.getX() * scale),
                    Math.round(cropperImage.getY() * scale), Math.round(cropperImage.getWidth() * scale),
                    Math.round(cropperImage.getHeight() * scale));
            File file = BitmapUtils.compressBitmapToFile(bitmap, ImageUtils.getImageFile(System.currentTimeMillis() + ""));
            return file.getAbsolutePath();

        }

        protected void onCropped(String path) {
            // Runs on the UI thread after the save, and returns the path under the same "file" key
            // that TakePhoteActivity uses.
            loadingDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("file", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
