/*
 * Drives the small-cash screen. It loads the repay label, the cash limit, the user's data percent
 * and the application progress, submits small-credit and cash applications, and passes each result
 * to the ProgressView. Most requests come back to this presenter's onSuccess, told apart by their
 * RequestMark, while loadRepayDate, loadCertification and checkLoginAndCertify hand their replies
 * to the separate callback classes, which reach the view through the cashView field. Chains such
 * as apply followed by a fresh limit read keep one loading dialog open across the requests and
 * dismiss it at the end. The applyingCash flag, set to true only by applyCash, decides whether a
 * failure also calls onCancel on the view.
 */
package com.calravo.www.calravo.presenter.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.ProgressView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.certification.CertificationRequest;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class CashApplyPresenter
        extends BasePresenter {

    /**
     * Package-private so the callback classes in this package can write to the same view; it is
     * set once, in the constructor.
     */
    ProgressView cashView;
    /**
     * Every entry method except loadCertification resets this to false, and only applyCash sets it
     * to true. As a result, a failure of any request started after applyCash, including the limit
     * re-read that applyCash chains, still cancels on the view.
     */
    private boolean applyingCash;

    public CashApplyPresenter(Context context, ProgressView cashView) {
        super(context);
        this.cashView = cashView;
    }

    public void loadLimit() {
        applyingCash = false;
        // With no token the limit request is skipped and the view gets -2, -2, which keeps this
        // case apart from the -1, -1 that onSuccess sends when the limit reply cannot be parsed.
        if (BaseApplication.getInstance().getLoginUser().getToken() == null) {
            cashView.showProgressRange(-2, -2);
        } else {
            UserCenterRequest
                    .getInstance()
                    .getAllowCashInfo()
                    .send(loadingDialog, this, RequestMark.GET_LIMIT);
        }
    }

    public void loadRepayDate() {
        applyingCash = false;
        // The dialog is passed down the RepayDateCallback chain and is dismissed only by the
        // callback that ends the chain, so it stays up across the label, first-step and limit
        // requests.
        loadingDialog.show();
        CommonDataRequest
                .getInstance()
                .getLoanRateSetting()
                .send(loadingDialog, new RepayDateCallback(this), RequestMark.GET_LATESTREPAYDATE_AND_FACTORAGEEXPLAIN);
    }

    /**
     * Unlike loadRepayDate, this shows no dialog and routes the reply to this presenter, which
     * only updates the label and starts no further request.
     */
    public void reloadRepayDate() {
        applyingCash = false;
        CommonDataRequest
                .getInstance()
                .getLoanRateSetting()
                .send(loadingDialog, this, RequestMark.GET_LATESTREPAYDATE_AND_FACTORAGEEXPLAIN);
    }


    public void submitSmallRepay(String calravoSecondProStr) {
        applyingCash = false;
        loadingDialog.show();
        LoanRequest
                .getInstance()
                .applySmallCredit(calravoSecondProStr)
                .send(loadingDialog, this, RequestMark.SMALL_SUBMIT_APPLY);
    }

    /**
     * Neither shows the dialog nor resets applyingCash; the reply goes to
     * CertificationStatusCallback.
     */
    public void loadCertification() {
        CertificationRequest
                .getInstance()
                .enterAuthentication()
                .send(loadingDialog, new CertificationStatusCallback(this), RequestMark.NULL);
    }

    public void loadUserInfo() {
        applyingCash = false;
        loadingDialog.show();
        UserAccountRequest
                .getInstance()
                .getDataPercent()
                .send(loadingDialog, this, RequestMark.GET_USER_DATA_PERFECT);
    }

    public void applyCash(String limit, String repayDate, String calravoSecondProStr) {
        // Set before sending so the failure handlers below can tell a cash application apart from
        // the other requests and call onCancel.
        applyingCash = true;
        loadingDialog.show();
        LoanRequest
                .getInstance()
                .applyCash(limit, repayDate, calravoSecondProStr)
                .send(loadingDialog, this, RequestMark.SMALL_APPLY_CASH);
    }

    public void checkLoginAndCertify() {
        applyingCash = false;
        // When the stored login flag is false, the view gets 100 directly instead of a step
        // status, and no request is sent.
        if (PrefsUtils.getBoolean("LOGIN_STATUS", false) == false) {
            cashView.showProgress(100);
        } else {
            loadingDialog.show();
            // The first-step request must finish before the status is read; LoginCheckCallback
            // then dismisses the dialog and reads the small-type status.
            new ProgressRequester().requestFirstStep(loadingDialog, new LoginCheckCallback(this), RequestMark.NULL);
        }
    }

    public void checkLoginAndOpenCash() {
        applyingCash = false;
        if (PrefsUtils.getBoolean("LOGIN_STATUS", false) == false) {
            cashView.showProgress(100);
        } else {
            // Reads the small-type status through ApplyStatus without sending a request, unlike
            // checkLoginAndCertify.
            cashView.showProgress(ApplyStatus.getStatusByType(StatusCodes.TYPE_SMALL));
        }
    }

    @Override
    public void onSuccess(RequestMark flag, LoadDialog dialog, String message, String requestGson, String response) {
        // The outer catch handles any exception that escapes a case, for example from parsing the
        // data-percent reply or from saving the progress manager. It dismisses the dialog if there
        // is one and shows a generic error toast.
        try {
            switch (flag) {
                case GET_LATESTREPAYDATE_AND_FACTORAGEEXPLAIN:
                    try {
                        // A parse failure here falls back to empty label strings instead of
                        // reaching the outer catch.
                        JSONObject data = JSON.parseObject(response);
                        String rate = data.getString("value");
                        String date = data.getString("repayDate");
                        cashView.showLabel(rate, date);
                    } catch (Exception e) {
                        cashView.showLabel("", "");
                    }
                    break;
                case GET_LIMIT:
                    try {
                        JSONObject data = JSON.parseObject(response);
                        // Both fields arrive as strings, and a missing or non-numeric value
                        // throws, so the view gets -1, -1. For example, a total of 5000 and an
                        // allowed amount of 3000 give showProgressRange(5000, 3000).
                        int amount = Integer.parseInt(data.getString("total_amount"));
                        int remaining = Integer.parseInt(data.getString("allow_cash_amount"));
                        cashView.showProgressRange(amount, remaining);
                    } catch (Exception e) {
                        cashView.showProgressRange(-1, -1);
                    }
                    break;


                case SMALL_APPLY_CASH:
                    // A successful cash application is followed by a fresh limit read on the same
                    // dialog; the success toast and the closing of the view happen under
                    // SUBMITED_GET_LIMIT.
                    UserCenterRequest
                            .getInstance()
                            .getAllowCashInfo()
                            .send(dialog, this, RequestMark.SUBMITED_GET_LIMIT);
                    break;

                case SMALL_SUBMIT_APPLY:
                    // The amend flag is cleared and saved locally before the step status query.
                    // The toast and onComplete wait for GET_PROGRESS.
                    ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
                    manager.setAgainApplyAmendFlagSmall(0);
                    ProgressManagerDao.getInstance().update(manager);
                    // The same dialog is handed on, so it stays open until the GET_PROGRESS case
                    // dismisses it.
                    new ProgressRequester().requestStepStatus(
                            1,
                            dialog, this, RequestMark.GET_PROGRESS);
                    break;
                case GET_PROGRESS:
                    ToastUtil.show(context, "申请已提交！");
                    dialog.dismiss();
                    cashView.onComplete();
                    break;

                case GET_USER_DATA_PERFECT:
                    dialog.dismiss();
                    // Unlike the label and limit cases, this parse has no local guard, so a bad
                    // reply ends in the outer catch after the dialog has already been dismissed.
                    InfomationPercent percent = JSON.parseObject(response, InfomationPercent.class);
                    cashView.showPercent(percent);
                    break;
                case SUBMITED_GET_LIMIT:
                    // The success toast is shown even when the limit reply that follows cannot be
                    // parsed.
                    ToastUtil.show(context, context.getResources().getString(R.string.submitWithdraw_apply_succeed));
                    try {
                        JSONObject data = JSON.parseObject(response);
                        int amount = Integer.parseInt(data.getString("total_amount"));
                        int remaining = Integer.parseInt(data.getString("allow_cash_amount"));
                        cashView.showProgressRange(amount, remaining);
                    } catch (Exception e) {
                        cashView.showProgressRange(-1, -1);
                    }
                    dialog.dismiss();
                    cashView.onRetry();
                    cashView.onCancel();
                    break;
            }
        } catch (Exception e) {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtil.show(context, "系统异常，请稍后再试");
        }
    }

    @Override
    public void onBusinessFailure(RequestMark type, LoadDialog dialog, String message) {
        super.onBusinessFailure(type, dialog, message);
        // The base class handles the failure first; the view is cancelled only while applyingCash
        // is still true.
        if (applyingCash) {
            cashView.onCancel();
        }
    }

    @Override
    public void handleError(RequestMark flag, LoadDialog dialog, VolleyError e) {
        super.handleError(flag, dialog, e);
        if (applyingCash) {
            cashView.onCancel();
        }
    }

    @Override
    public void handleEmptyResponse(RequestMark flag, LoadDialog dialog) {
        super.handleEmptyResponse(flag, dialog);
        if (applyingCash) {
            cashView.onCancel();
        }
    }
}
