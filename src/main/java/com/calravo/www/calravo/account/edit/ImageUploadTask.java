/*
 * Compresses a picked image off the main thread and then submits it for InfoPresenter.
 * doInBackground resolves the Uri to a file path, decodes it, and writes a compressed JPEG into an
 * "image" directory. onPostExecute runs on the main thread, dismisses the loading dialog shown by
 * uploadAvatar, and calls postInfo with the new file's absolute path.
 */
package com.calravo.www.calravo.account.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.calravo.www.calravo.utils.BitmapUtils;
import com.calravo.www.calravo.utils.FileUtils;

import java.io.File;

class ImageUploadTask extends AsyncTask<Void, Void, String> {
    final Uri uri;
    final InfoPresenter presenter;

    ImageUploadTask(InfoPresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    protected String doInBackground(Void... params) {
        return this.compressImage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.onImageReady(result);
    }

    protected String compressImage(Void... params) {
        String path = BitmapUtils.getPathFromUri(this.presenter.context, this.uri);
        Bitmap bitmapOrigin = BitmapFactory.decodeFile(path);
        File dir = FileUtils.getOrCreateDir("image");
        // Naming the file by the current millisecond gives each upload its own file unless two
        // start in the same millisecond.
        File file = FileUtils.getOrCreateFile(dir, System.currentTimeMillis() + ".jpg");
        return BitmapUtils.compressBitmapToFile(bitmapOrigin, file).getAbsolutePath();
    }

    protected void onImageReady(String url) {
        this.presenter.loadingDialog.dismiss();
        this.presenter.postInfo(url);
    }
}
