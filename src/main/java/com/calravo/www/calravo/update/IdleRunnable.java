/*
 * A Runnable whose run method does nothing; it keeps a reference to the service it was created
 * with.
 */
package com.calravo.www.calravo.update;

class IdleRunnable implements Runnable {

    final DownloadWcsApkService service;

    IdleRunnable(DownloadWcsApkService service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
