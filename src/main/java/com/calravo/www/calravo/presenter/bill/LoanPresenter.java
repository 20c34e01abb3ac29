/*
 * Drives the large-loan screen: it loads the limit message, monthly payment options, profile
 * completeness and certification state, submits the application, and maps application status onto
 * the OptionView. Most requests reply to this presenter's onSuccess, keyed by RequestMark. The
 * limit-with-period, certification and account-status flows use separate callback classes that
 * reach back into the package-visible view and applying fields. The applying flag is set only by
 * submitLoan and cleared by every other loader except checkCertification, so a network error
 * empties the view only while an application is in flight.
 */
package com.calravo.www.calravo.presenter.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.other.Option;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.bill.OptionView;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.certification.CertificationRequest;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public class LoanPresenter extends BasePresenter {
    /**
     * Package-visible so that the callback classes in this package can drive the same view.
     */
    OptionView view;

    public LoanPresenter(Context context, OptionView view) {
        super(context);
        this.view = view;
    }


    /**
     * The periodId is not used for the limit request itself. CountLimitCallback holds it to
     * refetch month options after the login and progress checks.
     */
    public void loadCountLimitWith(final String periodId) {
        applying = false;
        loadingDialog.show();

        CommonDataRequest.getInstance().getLargeLoanAmountSetting().send(loadingDialog, new CountLimitCallback(this, periodId), RequestMark.BIG_COUNTLIMIT);
    }

    /**
     * The reply goes to onSuccess, whose BIG_COUNTLIMIT branch only shows the message and does not
     * dismiss the dialog, and this method does not show the dialog either.
     */
    public void loadCountLimit() {
        applying = false;
        CommonDataRequest.getInstance().getLargeLoanAmountSetting().send(loadingDialog, this, RequestMark.BIG_COUNTLIMIT);
    }


    /**
     * When the user is logged out, nothing is requested and the dialog is not shown.
     */
    public void loadMonthAmountIfLoggedIn(String periodId) {
        applying = false;
        if (PrefsUtils.getBoolean("LOGIN_STATUS", false)) {
            loadingDialog.show();
            LoanRequest.getInstance().getMonthAmount(periodId).send(loadingDialog, LoanPresenter.this, RequestMark.GET_MONTH_AMOUNT);
        }
    }

    //提交大额贷款申请
    public void submitLoan(String loan_amt, String loan_period, String loan_destination) {
        applying = true;
        loadingDialog.show();
        LoanRequest.getInstance().applyBigLoan(loan_amt, loan_period, loan_destination)
                .send(loadingDialog, LoanPresenter.this, RequestMark.BIG_LOANAPP);
    }

    public void loadMonthAmount(String periodId) {
        applying = false;
        loadingDialog.show();
        LoanRequest.getInstance().getMonthAmount(periodId)
                .send(loadingDialog, LoanPresenter.this, RequestMark.GET_MONTH_AMOUNT);
    }

    /**
     * The dialog is neither shown here nor dismissed by CertificationCallback.
     */
    public void checkCertification() {
        CertificationRequest.getInstance().enterAuthentication().send(loadingDialog, new CertificationCallback(this), RequestMark.NULL);
    }


    public void loadUserInfoPercent() {

        applying = false;
        loadingDialog.show();
        UserAccountRequest.getInstance().getDataPercent()
                .send(loadingDialog, LoanPresenter.this, RequestMark.GET_USER_DATA_PERFECT);
    }



    /**
     * A logged-out user gets the not-logged-in status without any request. Otherwise
     * NavigateCallback shows the large-loan status once the first progress step returns.
     */
    public void loadAccountData() {
        applying = false;
        if (!PrefsUtils.getBoolean("LOGIN_STATUS", false)) {//	客户端首先判断用户是否已经登陆过
            view.showCount(StatusCodes.STATUS_NOT_LOGGED_IN);
        } else {
            loadingDialog.show();
            new ProgressRequester().requestFirstStep(loadingDialog, new NavigateCallback(this), RequestMark.NULL);
        }
    }

    /**
     * Reads the cached status only and sends no request.
     */
    public void openPaymentStage() {
        applying = false;
        if (!PrefsUtils.getBoolean("LOGIN_STATUS", false)) {//	客户端首先判断用户是否已经登陆过
            view.showCount(StatusCodes.STATUS_NOT_LOGGED_IN);
        } else {

            view.showCount(ApplyStatus.getStatusByType(StatusCodes.TYPE_BIG));
        }
    }


    /**
     * True only between submitLoan and the next call to another loader, and read by handleError.
     */
    boolean applying;

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String msg, String data, String response) {

        switch (requestMark) {
            case GET_MONTH_AMOUNT:
                view.showOptions(parseMonthOptions(data));
                loadDialog.dismiss();
                break;
            case BIG_COUNTLIMIT:
                view.showMessage(JSON.parseObject(data).getString("value"));
                break;
            case GET_USER_DATA_PERFECT:
                InfomationPercent entity = JSON.parseObject(data, InfomationPercent.class);
                view.showPercent(entity);
                loadDialog.dismiss();
                break;
            case BIG_LOANAPP:
                // Sets the large-loan amend flag in the stored progress record to 0, then
                // refreshes the step status. That reply arrives as GET_PROGRESS with the dialog
                // still open.
                ProgressManager pm = ProgressManagerDao.getInstance().getCurrentManager();
                pm.setAgainApplyAmendFlagBig(0);
                ProgressManagerDao.getInstance().update(pm);

                new ProgressRequester().requestStepStatus(StatusCodes.TYPE_BIG, loadDialog, this, RequestMark.GET_PROGRESS);
                break;
            case GET_PROGRESS://申请成功后，重新获取进度
                ToastUtil.show(context, "申请已提交");
                loadDialog.dismiss();
                view.showEmpty();
                view.showCount(ApplyStatus.getStatusByType(StatusCodes.TYPE_BIG));
                break;

        }
    }


    @Override
    public void handleError(RequestMark requestMark, LoadDialog loadDialog, VolleyError error) {
        super.handleError(requestMark, loadDialog, error);
        if (applying) {
            view.showEmpty();
        }
    }

    @Override
    public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String msg) {
        // Unlike handleError, business failures and empty replies always show the empty view,
        // whatever the value of applying.
        super.onBusinessFailure(requestMark, loadDialog, msg);
        view.showEmpty();
    }

    @Override
    public void handleEmptyResponse(RequestMark requestMark, LoadDialog loadDialog) {
        super.handleEmptyResponse(requestMark, loadDialog);
        view.showEmpty();
    }

    /**
     * Reads only the first object of the array, for 3, 6, 9, 12, 18 and 24 months in that order.
     * Each amount is cut to two decimals without rounding: 1234.5 becomes 1234.5000 and then
     * 1234.50, 99.999 becomes 99.99, and 800 becomes 800.00, giving keys like 月供1234.50元.
     */
    public List<Option> parseMonthOptions(String response) {
        JSONArray jsonArray = JSON.parseArray(response);
        JSONObject options = jsonArray.getJSONObject(0);
        String monthAmount = "月供";
        String yuan = "元";
        List<Option> monthOptions = new ArrayList<>();
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt3") + yuan, "3个月"));
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt6") + yuan, "6个月"));
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt9") + yuan, "9个月"));
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt12") + yuan, "12个月"));
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt18") + yuan, "18个月"));
        monthOptions.add(new Option(monthAmount + options.getString("monthpay_amt24") + yuan, "24个月"));
        for (Option option : monthOptions) {
            StringBuffer key = new StringBuffer(option.getKey());
            // The amount is the text between the first 供 and the first 元 of the key built above.
            String origin = key.substring(key.indexOf("供") + 1, key.indexOf("元"));
            String value;
            if (origin.contains(".")) {
                // Padding with zeros ensures at least two digits after the point before cutting,
                // so a one-digit decimal such as 1234.5 does not run past the end.
                origin += "000";
                value = origin.substring(0, origin.indexOf(".") + 3);
            } else {
                value = origin + ".00";
            }
            key.replace(key.indexOf("供") + 1, key.indexOf("元"), value);
            option.setKey(key.toString());
        }
        return monthOptions;
    }
}
