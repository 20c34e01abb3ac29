/*
 * Full-screen camera screen that takes a photo, previews it and returns its file path. initView
 * wires CameraPreview's status, refresh and focus hooks and fetches the accelerometer. The
 * accelerometer is listened to only between onResume and onPause, and a sudden move triggers a
 * refocus. A capture arrives in onPictureData, and PhotoSaveTask saves it and calls showPreview.
 * From there, cancel goes back to the live camera, while startCompress hands back imagePath under
 * the "file" extra. The isShowBoard and isHorizontal extras control the guide frame and whether
 * portrait frames get rotated.
 */
package com.calravo.www.calravo.widget.camera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.widget.camera.camare.CameraPreview;
import com.calravo.www.calravo.widget.camera.camare.CameraRectView;
import com.calravo.www.calravo.widget.camera.camare.FocusView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import uk.co.senab.photoview.PhotoView;

public class TakePhoteActivity extends BaseOtherActivity implements SensorEventListener, CameraPreview.CameraStatusListener, CameraPreview.RefreshViewListener {
    RelativeLayout takeLayout, previewLayout;

    private CameraPreview cameraPreview;
    PhotoView previewImage;
    /**
     * Written by PhotoSaveTask on its background thread; photoBitmap is recycled in onDestroy.
     */
    Bitmap photoBitmap;
    String imagePath;
    /**
     * Set only when the guide frame is shown; PhotoSaveTask reads it to decide on rotation.
     */
    boolean horizontal;

    private SensorManager sensorManager; // 经过SensorManager管理器,这样可进行一系列操作,例如监听事件，传递参数等等
    private Sensor sensor; // 传感器类，此处为重力感应
    /**
     * Accelerometer readings from the previous event, valid once hasLastValues is true.
     */
    private float lastX = 0;
    private float lastY = 0;
    private float lastZ = 0;
    private boolean hasLastValues = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window changes
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        useStatusBarColor = false;

        setContentView(R.layout.activity_camera);

        takeLayout = (RelativeLayout) findViewById(R.id.take_layout);
        previewLayout = (RelativeLayout) findViewById(R.id.preview_layout);
        cameraPreview = (CameraPreview) findViewById(R.id.cameraview);
        cameraPreview.setRefreshViewListener(this);
        previewImage = (PhotoView) findViewById(R.id.preview);
        cameraPreview.setFocusView((FocusView) findViewById(R.id.view_focus));
        cameraPreview.setOnCameraStatusListener(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); // 获取SensorManager管理器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); // 获取加速度传感器 Sensor
        SystemInfo.trimMemoryIfNeeded();

    }

    @Override
    protected void initData() {
        // The guide frame is shown unless the caller passes isShowBoard as false; direction 2 is
        // used for horizontal and 1 otherwise.
        boolean isShowBoard = getIntent().getBooleanExtra("isShowBoard", true);
        CameraRectView rectView = (CameraRectView) findViewById(R.id.rectview);
        if (isShowBoard) {
            horizontal = getIntent().getBooleanExtra("isHorizontal", false);
            rectView.setDirection(horizontal ? 2 : 1);
        } else {
            rectView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so no sensor events are delivered while the
        // screen is paused.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI); // 注册监听函数
    }

    @Override
    protected void onPause() {
        super.onPause();

        sensorManager.unregisterListener(this); // 解除监听器注册
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void takePhoto(View v) {
        if (cameraPreview != null)
            cameraPreview.takePicture();
    }

    public void cancel(View v) {
        resetPreview();
    }

    /**
     * Returns whatever path PhotoSaveTask last stored; the result key "file" matches
     * ActivityCrop's.
     */
    public void startCompress(View v) {
        Intent intent = new Intent();
        intent.putExtra("file", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPictureData(byte[] data) {
        try {
            // A capture with no data ends the screen instead of showing an empty preview.
            if (data == null) {
                ToastUtil.show(this, "未获取到图片！");
                finish();
            } else {
                // The loading dialog stays up until PhotoSaveTask.showResult dismisses it.
                loadingDialog.show();
                new PhotoSaveTask(this).execute(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetPreview() {
        takeLayout.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.GONE);

        // Restarts the live camera preview after a discarded shot.
        cameraPreview.resumePreview();
    }

    /**
     * Package-private so that PhotoSaveTask can switch from the capture controls to the preview;
     * both buttons share one Animation instance.
     */
    final void showPreview() {
        takeLayout.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.takephoto_btn_in);
        findViewById(R.id.preview_cancel).startAnimation(animation);
        findViewById(R.id.preview_save).startAnimation(animation);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The first event only records a baseline, since there is no earlier reading to compare
        // with.
        if (!hasLastValues) { // 仅第一次运行此处
            hasLastValues = true;
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
        } else {

            float deltaX = Math.abs(lastX - x); // 获取X轴偏移量
            float deltaY = Math.abs(lastY - y); // 获取Y轴偏移量
            float deltaZ = Math.abs(lastZ - z); // 获取Z轴偏移量

            // Each axis is compared with the previous event, not with the first one, so only a
            // jump between consecutive readings counts. For example, x going from 0.1 to 1.0 gives
            // 0.9, which is above 0.8 and triggers a refocus, while slow drift never does.
            if (deltaX > 0.8 || deltaY > 0.8 || deltaZ > 0.8) {   // 设置阀值
                cameraPreview.setFocus();
            }
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onRefreshRequired() {
        // Ends the screen with the custom result code -100 when CameraPreview reports that a
        // refresh is required.
        setResult(-100);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The preview view lets go of the bitmap before it is recycled, so it never draws a
        // recycled bitmap.
        previewImage.setImageBitmap(null);
        if (photoBitmap != null) {
            photoBitmap.recycle();
        }
        // The camera is released here, on destroy, not in onPause.
        cameraPreview.releaseCamera();
        SystemInfo.trimMemoryIfNeeded();
        super.onDestroy();
    }
}
