/*
 * Off the main thread, resolves the given image Uri to a file path, decodes it with 1920 and 1080
 * as the requested size, writes the bitmap as a JPEG named by the current millisecond time in an
 * "img" directory, and returns that file's absolute path.
 */
package com.calravo.www.calravo.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.calravo.www.calravo.utils.BitmapUtils;
import com.calravo.www.calravo.utils.FileUtils;

/**
 * 图片压缩异步任务
 */

public abstract class ImageCompressTask extends AsyncTask<Void, Void, String> {

    private Context context;
    private Uri uri;

    public ImageCompressTask(Context context, Uri uri){
        this.context = context;
        this.uri = uri;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return compressImage( voids);
    }

    /**
     * 压缩
     */
    protected String compressImage(Void... voids){
        // Stays null if any step below throws, so a null result means no file path was produced.
        String path = null;
        try {
            //将相册图片路径内容转化为位图
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(BitmapUtils.getPathFromUri(context, uri),
                    1920, 1080);
            //将位图存为文件
            path = BitmapUtils.compressBitmapToFile(bitmap, FileUtils.getOrCreateFile(FileUtils.getOrCreateDir("img"),
                    System.currentTimeMillis() + ".jpg")).getAbsolutePath();
        } catch (Exception e) {

        }
        return path;
    }


}
