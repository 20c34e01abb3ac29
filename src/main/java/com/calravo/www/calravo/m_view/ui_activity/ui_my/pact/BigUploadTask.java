/*
 * Extends ImageCompressTask for ActivitySubmitPactBig. When the task finishes, onPostExecute hands
 * the result string to handleResult, which stores it through setPicPath and then closes the
 * activity's loadingDialog.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Context;
import android.net.Uri;

import com.calravo.www.calravo.image.ImageCompressTask;

class BigUploadTask extends ImageCompressTask
{
    final ActivitySubmitPactBig activity;

    BigUploadTask(ActivitySubmitPactBig activity, Context context, Uri uri)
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
     * The result string goes to setPicPath unchanged, with no null or empty check made here.
     */
    protected void handleResult(String result)
    {
        activity.setPicPath(result);
        // Dismissed only after setPicPath returns, so a throw there leaves the dialog showing.
        activity.loadingDialog.dismiss();
    }
}
