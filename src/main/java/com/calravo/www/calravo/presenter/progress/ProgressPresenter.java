/*
 * Requests the step status of an application and, on success, closes the loading dialog and tells
 * the view to carry out its action. The response body is not read, so the view learns only that
 * the request succeeded.
 */
package com.calravo.www.calravo.presenter.progress;

import android.content.Context;

import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.misc.SimpleActionView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class ProgressPresenter extends BasePresenter {
    private SimpleActionView view;

    public ProgressPresenter(Context context, SimpleActionView view) {
        super(context);
        this.view = view;
    }

    public void requestProgress(int apply_id){
        loadingDialog.show();
        new ProgressRequester().requestStepStatus(apply_id,loadingDialog, this, RequestMark.GET_PROGRESS);
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        // Only GET_PROGRESS is acted on; any other mark leaves the dialog open and the view
        // untouched.
        switch (requestMark){
            case GET_PROGRESS:
                loadDialog.dismiss();
                view.performAction();
                break;
        }
    }
}
