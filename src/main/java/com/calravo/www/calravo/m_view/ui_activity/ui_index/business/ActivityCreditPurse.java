/*
 * Drives the credit wallet page through CashApplyPresenter. The activity asks the presenter for
 * data, and results come back through the ProgressView callbacks, which store status, allowCash
 * and repayDate for the click handlers to check. The two option grids keep their selection in
 * their adapters, which adapter(0) and adapter(1) read back when a request is sent. handler is
 * cleared whenever a new status arrives and whenever the page stops, so a stale refusal countdown
 * is not left pending.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.CreditPurseOptionAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.InfoCompletionChecker;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.other.Option;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.presenter.bill.CashApplyPresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.bill.ProgressView;
import com.calravo.www.calravo.widget.custom_view.ColorArcProgressBar;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.timeselector.ListPicker;
import com.calravo.www.calravo.widget.timeselector.ListPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Credit wallet (信用钱包): shows the limit and the type 1 application status, applies for the
 * wallet (small_top_btn) and withdraws cash from it (bt_enchashment). gridviews holds the purposes
 * first and the amounts second; the last option of each is filled in by a picker or by the amount
 * popup. Status 1 is approved, 3 refused (countdown to the retry date), -2/-1 not applied, 100
 * logged out; any other status is still under review.
 */
public class ActivityCreditPurse extends BaseOtherActivity implements ProgressView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.apb_progress)
    ColorArcProgressBar apbProgress;
    @Bind(R.id.small_limit)
    TextView smallLimit;
    @Bind(R.id.small_top_btn)
    Button topBtn;
    @Bind(R.id.tv_repay_day)
    TextView tvRepayDay;
    @Bind(R.id.tv_enchashment_max)
    TextView tvEnchashmentMax;
    @Bind(R.id.bt_enchashment)
    Button btEnchashment;
    @Bind({R.id.gv_enchashment_type, R.id.gv_enchashment})
    List<GridView> gridviews;
    @Bind(R.id.input_money)
    LinearLayout inputMoney;
    @Bind(R.id.input_money_edit)
    EditText inputMoneyEdit;
    @Bind(R.id.input_money_btn)
    Button inputMoneyBtn;

    CashApplyPresenter presenter;
    Handler handler;
    PopupWindow moneyPopup;
    /**
     * Starts as logged out, so a button press before the first status arrives opens the login page
     * instead of sending a request.
     */
    int status = StatusCodes.STATUS_NOT_LOGGED_IN;
    /**
     * Remaining limit from the last showProgressRange. While it is still 0, every withdrawal is
     * refused: for example, 500 > 0 shows 超出可提现额度.
     */
    int allowCash;
    /**
     * Empty until showLabel delivers a date; clickBtn checks it before a withdrawal and asks for
     * it again if it is missing.
     */
    String repayDate = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_credit_purse);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        tvTitle.setText("信用钱包");
        ivBack.setOnClickListener(this);
        inputMoneyBtn.setOnClickListener(this);
        // The input row is the content of the amount popup, not part of the page.
        ((ViewGroup) inputMoney.getParent()).removeView(inputMoney);
        // Made visible here whatever visibility the layout gave it, because the popup shows the
        // row as it is.
        inputMoney.setVisibility(View.VISIBLE);
        // Focusable, so the EditText inside the popup can receive keyboard input.
        moneyPopup = new PopupWindow(inputMoney, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moneyPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The popup resizes when the keyboard opens, which keeps the input row above the keyboard.
        moneyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        moneyPopup.setOnDismissListener(new CreditPurseDismissListener(this));
    }

    @Override
    protected void initData() {
        // showProgress and onStop both use handler; showProgress clears it on every status it
        // receives.
        handler = new CreditPurseRefuseCountdownHandler(this);
        // In both grids the last option is the one replaced by a picked purpose or a typed amount;
        // gridViewItemClick, setOtherAmount and onRetry rely on it being last.
        gridviews.get(0).setAdapter(new CreditPurseOptionAdapter(this, options("生活消费", "学习培训", "其他用途")));
        gridviews.get(1).setAdapter(new CreditPurseOptionAdapter(this, options("500元", "1000元", "其他金额")));
        presenter = new CashApplyPresenter(this, this);
        // Repay date, then the status, then the limit.
        presenter.loadRepayDate();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.input_money_btn:
                setOtherAmount();
                break;
        }
    }

    /**
     * small_top_btn applies for the wallet, bt_enchashment withdraws. Both ask for login first.
     */
    void clickBtn(View view) {
        // Only showProgress changes status, so this check reflects the last status shown.
        if (status == StatusCodes.STATUS_NOT_LOGGED_IN) {
            Intent intent = new Intent(this, ActivityLogin.class);
            intent.putExtra("isNeedResult", true);
            startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.small_top_btn) {
            // setFinished, then showPercent, submit the application.
            presenter.loadCertification();
        } else {
            // Strips the unit from the selected label, so 1000元 becomes 1000; that text is also
            // the amount sent.
            String amount = adapter(1).getSelectedItem().getKey().replace("元", "");
            // Checked first: with allowCash 800, choosing 1000 stops here before the repay date is
            // even looked at.
            if (Integer.parseInt(amount) > allowCash) {
                ToastUtil.show(this, "超出可提现额度");
            } else if (TextUtils.isEmpty(repayDate)) {
                ToastUtil.show(this, "正在获取还款日，请稍后再试");
                presenter.reloadRepayDate();
            } else {
                // Disabled to block repeat taps while the request runs; onCancel enables it again.
                btEnchashment.setEnabled(false);
                presenter.applyCash(amount, repayDate, adapter(0).getSelectedItem().getKey());
            }
        }
    }

    /**
     * The last option of a grid opens its picker (purposes) or the amount popup; the others are
     * selected at once.
     */
    void gridViewItemClick(AdapterView<?> parent, int position) {
        CreditPurseOptionAdapter adapter = (CreditPurseOptionAdapter) parent.getAdapter();
        // With three options, positions 0 and 1 are selected directly, and position 2 opens the
        // picker or the popup.
        if (position < adapter.getCount() - 1) {
            adapter.setSelectedIndex(position);
        } else if (parent == gridviews.get(0)) {
            ArrayList<String> purposes = new ArrayList<>(Arrays.asList("旅游出行", "数码产品", "服饰美妆", "医疗健康", "培训考证"));
            ListPickerBuilder builder = new ListPickerBuilder();
            builder.setOnTimeSelectListener(new CreditPurseTimeSelectCallback(this));
            ListPicker<String> picker = builder.build(this, 0, purposes);
            picker.setCancelable(true);
            picker.show();
        } else {
            // Cleared so a previously typed amount is not offered again.
            inputMoneyEdit.setText("");
            // Shown over the decor view and docked to the bottom edge.
            moneyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            inputMoneyEdit.requestFocus();
        }
    }

    private void setOtherAmount() {
        String money = getEditTextString(inputMoneyEdit).trim();
        int amount;
        try {
            // Non-numeric text, or a number outside the int range, becomes 0. It then falls into
            // the prompt below, as empty text and negative numbers also do.
            amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.show(this, "请输入提现金额");
            return;
        }
        CreditPurseOptionAdapter adapter = adapter(1);
        // The typed value replaces the last label and gains the unit, so 800 becomes 800元, the
        // form that clickBtn later strips.
        adapter.getItem(adapter.getCount() - 1).setKey(amount + "元");
        adapter.setSelectedIndex(adapter.getCount() - 1);
        moneyPopup.dismiss();
    }

    private CreditPurseOptionAdapter adapter(int grid) {
        return (CreditPurseOptionAdapter) gridviews.get(grid).getAdapter();
    }

    /**
     * Each label becomes the key of an Option with a null second value; this class only ever reads
     * the keys.
     */
    private List<Option> options(String... keys) {
        List<Option> options = new ArrayList<>();
        for (String key : keys) {
            options.add(new Option(key, null));
        }
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from login or the profile pages: the user is read again, then the page reloads.
        if (resultCode == RESULT_OK) {
            loadingDialog.showLoading();
            // The loading dialog is shown before the refresh starts and is handed to the refresh.
            new UserManager().refreshUser(loadingDialog, new CreditPurseRequestCallback(this));
        }
    }

    @Override
    public void showProgress(int progress) {
        // Stored first, because clickBtn and onCancel both read it.
        status = progress;
        // Drops any countdown left from an earlier refusal, so it cannot overwrite the button text
        // of the newer status.
        handler.removeCallbacksAndMessages(null);
        // Enabled by default; only the approved and under-review branches disable it again.
        topBtn.setEnabled(true);
        // Withdrawal is possible only in the approved state.
        btEnchashment.setEnabled(progress == StatusCodes.CODE_ONE);
        switch (progress) {
            case StatusCodes.STATUS_NOT_LOGGED_IN:
                topBtn.setText("登录后申请");
                break;
            case StatusCodes.CODE_NO_APPLY_ID:
            case StatusCodes.CODE_NO_STATUS:
                topBtn.setText("申请开通");
                break;
            case StatusCodes.CODE_THREE:
                // Refused: the handler counts down to the retry date, then reloads the status.
                String time = ProgressManagerDao.getInstance().getCurrentManager().getSmallRefuseDate();
                // An empty countdown means the retry date has passed, so the user may apply again
                // at once.
                if (TextUtils.isEmpty(DateFormatter.getCountdown(time))) {
                    topBtn.setText(R.string.again_apply);
                } else {
                    handler.sendEmptyMessage(1);
                }
                break;
            case StatusCodes.CODE_ONE:
                topBtn.setText("已开通");
                topBtn.setEnabled(false);
                break;
            default:
                topBtn.setText("审核中");
                topBtn.setEnabled(false);
                break;
        }
    }

    /**
     * -2 means logged out and -1 an unreadable limit.
     */
    @Override
    public void showProgressRange(int total, int remaining) {
        // In the -2 and -1 cases, allowCash keeps its earlier value.
        if (total == -2) {
            apbProgress.setMidText("未登录");
            smallLimit.setText("登录后查看额度");
        } else if (total == -1) {
            smallLimit.setText("额度获取失败");
        } else {
            allowCash = remaining;
            // A total of 0 keeps the arc's earlier maximum instead of setting it to zero. For
            // total 2000 and remaining 800, the arc's maximum is 2000, 800 shows in the middle,
            // and the labels read 总额度2000元 and 本次最多可提现800元.
            if (total > 0) {
                apbProgress.setMaxValues(total);
            }
            apbProgress.setCurrentValues(remaining);
            apbProgress.setMidText(String.valueOf(remaining));
            smallLimit.setText("总额度" + total + "元");
            tvEnchashmentMax.setText("本次最多可提现" + remaining + "元");
        }
    }

    /**
     * Complete profile: the application goes out with the chosen purpose.
     */
    @Override
    public void showPercent(InfomationPercent percent) {
        // The checker is given this activity and true; when it does not report the profile
        // complete, nothing is submitted here.
        if (new InfoCompletionChecker().checkInfoCompletionWithResult(percent, this, true)) {
            // The purpose sent is the selected label of the first grid, including a purpose filled
            // in by the picker.
            presenter.submitSmallRepay(adapter(0).getSelectedItem().getKey());
        }
    }

    @Override
    public void showLabel(String rate, String date) {
        // Stored even when empty, which makes clickBtn ask for the date again.
        repayDate = date;
        tvRepayDay.setText(TextUtils.isEmpty(date) ? "最迟还款日：--" : "最迟还款日：" + date + "　费率：" + rate);
    }

    @Override
    public void setFinished(boolean finished) {
        // A finished certification leads on to the user info request; an unfinished one opens the
        // certification page with completeinfo set.
        if (finished) {
            presenter.loadUserInfo();
        } else {
            Intent intent = new Intent(this, ActivityCertification.class);
            intent.putExtra("completeinfo", "true");
            startActivity(intent);
        }
    }

    /**
     * Shows the stored status again each time the page comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the page, including after the login or certification pages, so
        // the button state follows the latest status.
        presenter.checkLoginAndOpenCash();
    }

    /**
     * The presenter never calls this or onPause2.
     */
    @Override
    public void onResume2() {
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onStop() {
        // Pending countdown messages are removed so they do not run while the page is hidden;
        // onStart loads the status again when the page returns.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * After a withdrawal the amounts start over.
     */
    @Override
    public void onRetry() {
        // Restores the placeholder label of the last amount option and selects the first option,
        // 500元.
        CreditPurseOptionAdapter adapter = adapter(1);
        adapter.getItem(adapter.getCount() - 1).setKey("其他金额");
        adapter.setSelectedIndex(0);
    }

    /**
     * The withdrawal request has ended.
     */
    @Override
    public void onCancel() {
        // Re-enabled only if the status is still approved.
        btEnchashment.setEnabled(status == StatusCodes.CODE_ONE);
    }

    /**
     * The application was sent and the stored status synced.
     */
    @Override
    public void onComplete() {
        presenter.checkLoginAndOpenCash();
    }
}
