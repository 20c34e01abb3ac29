/*
 * Called by DownloadHandler when a download finishes, after the progress notification has been
 * cancelled.
 */
package com.calravo.www.calravo.update;

public interface DownloadCallback {

    void onDownloadComplete();
}
