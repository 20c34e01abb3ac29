/*
 * Shows a live camera preview on a SurfaceView and handles photo capture and tap-to-focus. The
 * surface callbacks drive the camera's life: surfaceCreated opens a back-facing camera, configures
 * it through setupCamera (defaults first, then preview and picture sizes), attaches the holder and
 * starts preview; surfaceChanged repeats the setup; surfaceDestroyed releases it. The camera field
 * is the shared state the methods check or use, and it is set to null whenever the camera is
 * released. Touches reach focusAtTouch through FocusTouchListener, and captured image bytes leave
 * through PicturePreviewCallback to the CameraStatusListener. setFocusView must be called before
 * the surface is created, because setFocus dereferences focusView.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.widget.camera.util.CameraUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CameraPreview extends SurfaceView implements Camera.AutoFocusCallback,
        SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    // 摄像机
    private Camera camera;
    /**
     * Package-private so FocusTouchListener can move and animate it; assigned through
     * setFocusView.
     */
    FocusView focusView;

    /**
     * Built with this during field initialization; takePicture hands it the captured image bytes.
     */
    private Camera.PictureCallback pictureCallback = new PicturePreviewCallback(this);
    private RefreshViewListener refreshListener;
    /**
     * Read directly by PicturePreviewCallback; while it is null, captured data is dropped.
     */
    CameraStatusListener statusListener;
    private SurfaceHolder surfaceHolder;
    /**
     * Installed in the constructor; sends ACTION_DOWN to the focus view and ACTION_UP to
     * focusAtTouch.
     */
    View.OnTouchListener touchListener = new FocusTouchListener(this);


    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder = getHolder();
        // deprecated setting, but required on Android versions prior to 3.0
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this callback is what starts the camera: nothing is opened until the surface
        // exists and surfaceCreated runs.
        surfaceHolder.addCallback(this);
        setOnTouchListener(touchListener);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // With no camera, the method returns before it touches camera or focusView.
        if (!CameraUtils.hasCamera(getContext())) {
            ToastUtil.show(getContext(), "摄像头打开失败！");
            return;
        }

        // 获取摄像头实例
        camera = getCameraInstance();
        // getCameraInstance returns null when every open attempt failed, and it has already shown
        // a toast.
        if (camera == null) {
            return;
        }

        setupCamera();
        // setupCamera releases the camera and nulls the field if getParameters throws, so this
        // check stops the method from using a released camera.
        if (camera == null) {
            return;
        }
        // A failed attach releases the camera here, so preview is not started on a camera with no
        // display.
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
        }

        if (camera != null) {
            // 开始预览
            camera.startPreview();
        }

        // Runs even when the camera is null; the failed autoFocus call is then caught and dropped
        // inside setFocus.
        setFocus();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Nulling the field makes takePicture, resumePreview and focusAtTouch skip their work once
        // the surface is gone.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Preview is stopped before parameters such as the preview size change; with no open
        // camera this throws, and the catch lets the method go on.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupCamera();
        // Any failure here, including no open camera, is only printed, and the view is left
        // without a preview.
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setFocus();
    }

    public void setRefreshViewListener(RefreshViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Lets the owner react when setupCamera had to release a camera whose parameters could not be
     * read.
     */
    public interface RefreshViewListener {
        void onRefreshRequired();
    }

    /**
     * Walks Camera.getNumberOfCameras() and opens the first back-facing camera; a back camera that
     * throws on open shows a toast, and the loop tries the next one. If none opened, camera 0 is
     * tried whatever way it faces. Any exception outside the inner catch, including one from that
     * fallback open, shows a toast and leaves the result null.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraNumber = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraNumber; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        c = Camera.open(i);
                        break;
                    } catch (RuntimeException e) {
                        Toast.makeText(getContext(), "摄像头打开失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (c == null) {
                c = Camera.open(0);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "摄像头打开失败！", Toast.LENGTH_SHORT).show();
        }
        return c;
    }

    /**
     * Runs applyDefaults, then configureParameters, and writes the result once with setParameters.
     * If reading the parameters fails, the camera is released and refreshListener is called, so a
     * listener must be set for that path. Failures while building or writing are only printed, and
     * the camera keeps its previous parameters.
     */
    private void setupCamera() {
        if (camera != null) {
            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                releaseCamera();
                refreshListener.onRefreshRequired();
                return;
            }
            try {
                parameters = applyDefaults(parameters);
                parameters = configureParameters(parameters);
                camera.setParameters(parameters);// 配置camera的属性
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets focus mode, GPS timestamp, picture format and rotation; it also sets the camera's
     * display orientation directly, outside the parameters object.
     */
    private Camera.Parameters applyDefaults(Camera.Parameters parameters) {
        // 持续对焦
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        parameters.setGpsTimestamp(new Date().getTime());
        if (parameters.getSupportedPictureFormats().contains(ImageFormat.RGB_565)) {
            parameters.setPictureFormat(ImageFormat.RGB_565);
        }
        // This later call wins, so the parameters leave here in FOCUS_MODE_AUTO even when
        // continuous picture focus is supported.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // 非横屏时将预览和照片旋转90度
        if (getContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE) {
            camera.setDisplayOrientation(90);
            parameters.setRotation(90);
        }
        return parameters;
    }

    /**
     * Picks the preview size first, then the picture size, both from the same parameters object,
     * and stores each on it.
     */
    public Camera.Parameters configureParameters(Camera.Parameters param) {

        Camera.Size size = chooseBestPreviewSize(param);
        Log.e("info", "preview size = " + size.width + " x " + size.height);
        param.setPreviewSize(size.width, size.height);

        size = chooseBestPictureSize(param);
        Log.e("info", "picture size = " + size.width + " x " + size.height);
        param.setPictureSize(size.width, size.height);

        return param;
    }

    /**
     * Only the final image callback is given, with no shutter or raw callback; exceptions, such as
     * a call while a capture is still running, are printed and dropped.
     */
    public void takePicture() {
        if (this.camera != null) {
            try {
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCameraStatusListener(CameraStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Gets the picture bytes after PicturePreviewCallback has stopped the preview; call
     * resumePreview to show live frames again.
     */
    public interface CameraStatusListener {
        void onPictureData(byte[] data);
    }

    /**
     * Autofocus results are ignored here.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * Restarts preview after a capture, because PicturePreviewCallback stops it; does nothing once
     * the camera has been released.
     */
    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Unlike surfaceDestroyed, this stops preview before release; a second call does nothing
     * because the field has been nulled.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Records the proposed sizes and always measures as exactly that size, whatever the spec mode,
     * so the view fills the space it is offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * 计算最佳预览图像尺寸
     */
    private Camera.Size chooseBestPreviewSize(Camera.Parameters param) {
        // Tries three passes. First the current preview size, if its pixel count lies in
        // [1,440,000, 3,686,400] and its short/long side ratio is within 0.15 of screen
        // width/height. Else the first supported size, in driver order, that passes both tests.
        // Else the first size in PreviewSizeComparator order that passes the ratio test alone.
        // Else the current size.
        Camera.Size result = null;

        double targetRatio = (double) ScreenUtils.getScreenWidth(getContext())
                / ScreenUtils.getScreenHeight(getContext());
        Camera.Size defaultSize = param.getPreviewSize();
        int defaultPixel = defaultSize.width * defaultSize.height;
        // Example: a 1080x1920 screen gives targetRatio 0.5625; a 1920x1080 default has 2,073,600
        // pixels and ratio 1080/1920 = 0.5625, a difference of 0, so it is returned. A 1280x720
        // default has 921,600 pixels and falls through to the list.
        if (defaultPixel >= 1440 * 1000 && defaultPixel <= 2560 * 1440) {
            boolean widthLonger = defaultSize.width > defaultSize.height;
            // Length is the short side and height the long one, so the ratio is at most 1
            // whichever way the size is oriented.
            int defaultLength = widthLonger ? defaultSize.height : defaultSize.width;
            int defaultHeight = widthLonger ? defaultSize.width : defaultSize.height;
          if (Math.abs(((double) defaultLength / defaultHeight) - targetRatio) < 0.15) {
                result = defaultSize;
                return result;
            }
        }

        List<Camera.Size> supportSizes = param.getSupportedPreviewSizes();
        // Copied before sorting, so the first pass still walks supportSizes in the driver's order.
        List<Camera.Size> bestPreviewSizes = new ArrayList<>(supportSizes);
        Collections.sort(bestPreviewSizes, new PreviewSizeComparator(this));
        for (Camera.Size size : supportSizes) {
            int pixel = size.width * size.height;
            if (pixel >= 1440 * 1000 && pixel <= 2560 * 1440) {
                boolean widthLonger = size.width > size.height;
                int length = widthLonger ? size.height : size.width;
                int height = widthLonger ? size.width : size.height;
                if (Math.abs(((double) length / height) - targetRatio) < 0.15) {
                    result = size;
                    break;
                }
            }
        }

        if (result == null) {
            for (Camera.Size size : bestPreviewSizes) {
                boolean widthLonger = size.width > size.height;
                int length = widthLonger ? size.height : size.width;
                int height = widthLonger ? size.width : size.height;
                // Uses <= here, not the strict < of the earlier checks, and applies no pixel
                // bound.
                if (Math.abs(((double) length / height) - targetRatio)
                        <= 0.15) {
                    result = size;
                    break;
                }
            }
        }

        if (result == null) {
            result = defaultSize;
        }
        return result;
    }

    /**
     * 计算最佳图像大小
     */
    private Camera.Size chooseBestPictureSize(Camera.Parameters param) {
        // Returns the current picture size when its pixel count is in [1,440,000, 3,686,400],
        // otherwise the first supported size in that range, in driver order. Only when no size is
        // in range does it fall back to aspect ratio: sizes in PictureSizeComparator order whose
        // short/long ratio differs from the screen's by more than 0.15 are removed, and the first
        // one left is returned.
        Camera.Size result = null;

        Camera.Size defaultSize = param.getPictureSize();
        int defaultPixel = defaultSize.width * defaultSize.height;
        if (defaultPixel >= 1440 * 1000 && defaultPixel <= 2560 * 1440) {
            return defaultSize;
        }
        List<Camera.Size> supportSizes = param.getSupportedPictureSizes();
        List<Camera.Size> pictureSizes = new ArrayList<>(supportSizes);
        Collections.sort(pictureSizes, new PictureSizeComparator(this));
        for (Camera.Size size : supportSizes) {
            int pixel = size.width * size.height;
            if (pixel >= 1440 * 1000 && pixel <= 2560 * 1440) {
                return size;
            }
        }
        if (result == null) {
            // This fallback is picked before filtering and is kept only when the ratio filter
            // removes every size.
            result = pictureSizes.get(pictureSizes.size() - 1);
        }

        double targetRatio = (double) ScreenUtils.getScreenWidth(getContext())
                / ScreenUtils.getScreenHeight(getContext());
        Iterator<Camera.Size> iterator = pictureSizes.iterator();
        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            boolean widthLonger = size.width > size.height;
            int length = widthLonger ? size.height : size.width;
            int height = widthLonger ? size.width : size.height;
            // Example: with targetRatio 0.5625, 4000x3000 gives 0.75, a difference of 0.1875 >
            // 0.15, so it is removed; 4160x2340 gives 0.5625 and stays.
            if (Math.abs(((double) length / height) - targetRatio) > 0.15) {
                iterator.remove();
            }
        }

        if (!pictureSizes.isEmpty()) {
            result = pictureSizes.get(0);
        } else if (!pictureSizes.isEmpty()) {
            result = defaultSize;
        }
        return result;
    }


    /**
     * Turns a touch into focus and metering areas. CameraUtils.calculateFocusArea gets the focus
     * view's size, a scale of 1 for focus or 1.5 for metering, the raw screen touch point and the
     * parent's on-screen bounds. The parent must be a RelativeLayout, or the cast throws. Each
     * area is set, with weight 1000, only when the camera reports at least one supported area of
     * that kind; then autofocus is triggered.
     */
    public void focusAtTouch(MotionEvent event) {

        int[] location = new int[2];
        // 实现触摸聚焦，再取景的上面加一个属性onTouch，参数为自定义的touch属性类。
        RelativeLayout textureView = (RelativeLayout) getParent();
        textureView.getLocationOnScreen(location);
        Rect focusRect =
                CameraUtils.calculateFocusArea(focusView.getWidth(), focusView.getHeight(), 1f,
                        event.getRawX(), event.getRawY(), location[0], location[0] + textureView
                                .getWidth(), location[1], location[1] + textureView.getHeight());
        Rect meteringRect =
                CameraUtils.calculateFocusArea(focusView.getWidth(), focusView.getHeight(), 1.5f,
                        event.getRawX(), event.getRawY(), location[0], location[0] + textureView
                                .getWidth(), location[1], location[1] + textureView.getHeight());

        // 摄像头未打开时不处理
        if (camera == null) {
            return;
        }
        Camera.Parameters param = camera.getParameters();
        param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        if (param.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            focusAreas.add(new Camera.Area(focusRect, 1000));
            param.setFocusAreas(focusAreas);
        }

        if (param.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            param.setMeteringAreas(meteringAreas);
        }

        // A rejected parameter set is ignored, and autofocus is still attempted with the camera's
        // previous settings.
        try {
            camera.setParameters(param);
        } catch (Exception e) {

        }
        try {
            camera.autoFocus(this);// 触发聚焦回调
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    /**
     * Starts autofocus and plays the focus animation at screen center, unless the focus view is
     * already focusing. focusView must be set first. If autoFocus throws, as it does with no open
     * camera, the view is neither moved nor animated and the error is dropped.
     */
    public void setFocus() {

        if (!focusView.isFocusing()) {

            try {
                camera.autoFocus(this);
                // Example: screen width 1080 and view width 120 put the left edge at (1080 - 120)
                // / 2 = 480.
                focusView.setX((CameraUtils.getScreenWidth(getContext()) - focusView.getWidth()) / 2);
                focusView.setY((CameraUtils.getScreenHeight(getContext()) - focusView.getHeight()) / 2);
                focusView.startFocus();
            } catch (Exception e) {
            }
        }
    }
}
