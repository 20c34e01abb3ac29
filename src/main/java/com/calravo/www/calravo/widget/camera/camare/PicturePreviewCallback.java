/*
 * Handles the captured image: it stops the preview, then passes the bytes to the preview's status
 * listener if one is set.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.hardware.Camera;

class PicturePreviewCallback implements Camera.PictureCallback {
    final CameraPreview preview;

    PicturePreviewCallback(CameraPreview preview){
        this.preview = preview;
    }
    @Override public void onPictureTaken(byte[] data, Camera camera) {
        try{
            // Preview stays stopped after this until CameraPreview.resumePreview; a failure on a
            // non-null camera is printed, and the data is still delivered.
            camera.stopPreview();
        }catch (Exception e){
            e.printStackTrace();
            if(camera == null){
                return;
            }
        }
        if (preview.statusListener != null) {
            preview.statusListener.onPictureData(data);
        }
    }
}
