/*
 * Extends ImageCompressTask for ActivitySubmitPactSmall. When the task completes, onPostExecute
 * passes the result string to handleResult, which stores it through setPicPath and then dismisses
 * the activity's loadingDialog.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Context;
import android.net.Uri;

import com.calravo.www.calravo.image.ImageCompressTask;

class SmallUploadTask extends ImageCompressTask
{
    final ActivitySubmitPactSmall activity;

    SmallUploadTask(ActivitySubmitPactSmall activity, Context context, Uri uri)
    {
        super(context, uri);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(String result)
    {
        handleResult(result);
    }

    /**
     * The result is handed to setPicPath as is, with no null or empty check made here.
     */
    protected void handleResult(String result)
    {
        activity.setPicPath(result);
        // Runs after setPicPath, so an exception there leaves the loading dialog open.
        activity.loadingDialog.dismiss();
    }
}
