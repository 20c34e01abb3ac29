/*
 * Sorts camera preview sizes by pixel count, largest first, by the same rule as picture sizes.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders preview sizes from the most pixels to the fewest.
 */
class PreviewSizeComparator implements Comparator<Camera.Size> {
    final CameraPreview preview;

    PreviewSizeComparator(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        // Comparing b before a gives descending order, and the long products keep width times
        // height from overflowing int.
        return Long.compare((long) b.width * b.height, (long) a.width * a.height);
    }
}
