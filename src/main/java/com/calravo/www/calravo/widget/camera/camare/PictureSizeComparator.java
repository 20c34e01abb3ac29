/*
 * Sorts camera picture sizes by pixel count, largest first.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders picture sizes from the most pixels to the fewest, so the last one is the smallest.
 */
class PictureSizeComparator implements Comparator<Camera.Size> {
    final CameraPreview preview;

    PictureSizeComparator(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        // Products are taken as long so width times height cannot overflow int. 1920x1080 sorts
        // before 1280x720, and equal areas compare as 0.
        return Long.compare((long) b.width * b.height, (long) a.width * a.height);
    }
}
