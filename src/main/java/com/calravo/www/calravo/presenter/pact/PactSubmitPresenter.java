/*
 * Uploads contract photos, then updates the application progress through a chain of requests that
 * all report back to onSuccess under different marks. POST_PACT checks the current progress and
 * either re-posts it first or goes straight to the step status request. GET_PROGRESS ends every
 * path by closing the dialog, showing a toast and confirming on the view. submitPact stores pactId
 * for the later steps.
 */
package com.calravo.www.calravo.presenter.pact;

import android.content.Context;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.PhotoUploader;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.pact.PactSubmitView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class PactSubmitPresenter extends BasePresenter {
    private PactSubmitView view;
    private int pactId;
    /**
     * Set only on the re-post path; it selects the submit message instead of the save message.
     */
    private boolean submitted;

    public PactSubmitPresenter(Context context, PactSubmitView view) {
        super(context);
        this.view = view;
    }

    public void submitPact(int pactId, String[] paths) {
        this.pactId = pactId;
        loadingDialog.show();
        new PhotoUploader().uploadBatch(pactId, loadingDialog, 0, paths, this, RequestMark.POST_PACT);
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        switch (requestMark) {
            case POST_PACT:
                ProgressRequester requester = new ProgressRequester();
                Progress progress = requester.loadProgress(pactId);
                // At step 7 with audit result 2 the progress is posted again before it is refreshed
                if (requester.getCurrentStep(progress) == 7 && requester.getAuditResultCode(progress) == 2) {
                    // For example, step 7 with audit result 2 runs POST_PACT, RE_POST_PROGRESS,
                    // then GET_PROGRESS and shows submit_succeed. Step 5 skips the re-post and, if
                    // submitted was never set, shows save_succeed.
                    this.submitted = true;
                    requester.requestCreditStatus(pactId, loadDialog, this, RequestMark.RE_POST_PROGRESS);
                } else
                    requester.requestStepStatus(pactId, loadDialog, this, RequestMark.GET_PROGRESS);
                break;
            case RE_POST_PROGRESS:
                new ProgressRequester().requestStepStatus(pactId, loadDialog, this, RequestMark.GET_PROGRESS);
                break;
            case GET_PROGRESS:
                loadDialog.dismiss();
                ToastUtil.show(context, context.getResources().getString(submitted ? R.string.submit_succeed : R.string.save_succeed));
                view.confirmSubmit();
                break;
        }
    }

}
