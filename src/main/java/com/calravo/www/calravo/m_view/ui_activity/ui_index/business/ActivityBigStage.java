/*
 * Screen for a large instalment loan, driven by LoanPresenter through the OptionView callbacks.
 * initData fills the purpose and amount grids with fixed choices and starts the presenter. The
 * presenter answers with showMessage for the limit, showCount for the status and showOptions or
 * showEmpty for the monthly choices. Applying is a chain: submitApply asks for the certification,
 * setLoading receives it, loadUserInfoPercent leads to showPercent, and only a complete profile
 * reaches submitLoan. Results from other screens come back to onActivityResult, which reloads the
 * user before onRequestFinished reloads the status.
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
import com.calravo.www.calravo.presenter.bill.LoanPresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.bill.OptionView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.timeselector.ListPicker;
import com.calravo.www.calravo.widget.timeselector.ListPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Large instalment loan (大额分期): the user picks the amount, a monthly-payment option and the
 * purpose, and applies. gridviews holds the purposes, the amounts and the monthly options, in
 * that order. Each amount reloads the monthly options. Status 1 is approved, 3 refused (countdown
 * to the retry date), -2/-1 not applied, 100 logged out; any other status is still under review.
 */
public class ActivityBigStage extends BaseOtherActivity implements OptionView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_enchashment_max)
    TextView tvEnchashmentMax;
    @Bind(R.id.money_enerymonth)
    TextView moneyEnerymonth;
    @Bind(R.id.bt_enchashment)
    Button btEnchashment;
    @Bind({R.id.gv_enchashment_type, R.id.stagesoptions_money, R.id.stagesoptions_time})
    List<GridView> gridviews;
    @Bind(R.id.input_money)
    LinearLayout inputMoney;
    @Bind(R.id.input_money_edit)
    EditText inputMoneyEdit;
    @Bind(R.id.input_money_btn)
    Button inputMoneyBtn;

    LoanPresenter presenter;
    /**
     * Created in initData and runs the refusal countdown; onDestroy and showCount clear its
     * messages.
     */
    Handler handler;
    /**
     * Focusable popup holding the custom amount row; the last amount cell opens it, and confirm or
     * dismissOptions closes it.
     */
    PopupWindow moneyPopup;
    /**
     * Starts as not logged in until the first showCount, so an early tap on submit opens login.
     */
    int status = StatusCodes.STATUS_NOT_LOGGED_IN;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_big_stage);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        tvTitle.setText("大额分期");
        // Back and the popup's confirm button reach onViewClicked; the view binder wires the
        // submit button and the grids.
        ivBack.setOnClickListener(this);
        inputMoneyBtn.setOnClickListener(this);
        // The input row is the content of the amount popup, not part of the page.
        ((ViewGroup) inputMoney.getParent()).removeView(inputMoney);
        // Made visible here because the popup shows the view in whatever state it has.
        inputMoney.setVisibility(View.VISIBLE);
        moneyPopup = new PopupWindow(inputMoney, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moneyPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // ADJUST_RESIZE keeps the amount field above the soft keyboard.
        moneyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        moneyPopup.setOnDismissListener(new BigStagePopupDismissListener(this));
    }

    @Override
    protected void initData() {
        // Created before any request is sent, since showCount uses it.
        handler = new BigStageRefuseCountdownHandler(this);
        gridviews.get(0).setAdapter(new CreditPurseOptionAdapter(this, options("学习培训", "数码产品", "旅游出行", "生活消费", "其他用途")));
        gridviews.get(1).setAdapter(new CreditPurseOptionAdapter(this, options("3000元", "5000元", "8000元", "其他金额")));
        // Empty until showOptions; submitApply refuses to go on while it is.
        gridviews.get(2).setAdapter(new CreditPurseOptionAdapter(this, new ArrayList<Option>()));
        presenter = new LoanPresenter(this, this);
        presenter.openPaymentStage();
        // Upper limit, then the status, then the monthly options of the first amount.
        presenter.loadCountLimitWith(selectedAmount());
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.input_money_btn:
                // Example: " 12 " trims to "12" and parses to 12; "", "abc" or a number beyond the
                // int range throw and become 0, and 0 or "-5" then fail the check below.
                String money = getEditTextString(inputMoneyEdit).trim();
                int amount;
                try {
                    amount = Integer.parseInt(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtil.show(this, "请输入借款金额");
                    break;
                }
                CreditPurseOptionAdapter adapter = adapter(1);
                // The last amount cell is relabelled in place, e.g. 12000 becomes "12000元", which
                // selectedAmount turns back into "12000".
                adapter.getItem(adapter.getCount() - 1).setKey(amount + "元");
                adapter.setSelectedIndex(adapter.getCount() - 1);
                moneyPopup.dismiss();
                // The monthly options depend on the amount, so they are reloaded for the typed
                // value.
                presenter.loadMonthAmountIfLoggedIn(selectedAmount());
                break;
        }
    }

    /**
     * The last purpose opens a picker and the last amount the amount popup. A new amount reloads
     * the monthly options.
     */
    void gridViewItemClick(AdapterView<?> parent, int position) {
        // parent is one of the three grids; identity comparison with gridviews picks the branch.
        CreditPurseOptionAdapter adapter = (CreditPurseOptionAdapter) parent.getAdapter();
        // True for the final cell of any grid, but only the purpose and amount grids treat it
        // specially; for the monthly grid it falls through to a plain selection.
        boolean last = position == adapter.getCount() - 1;
        if (parent == gridviews.get(0) && last) {
            ArrayList<String> purposes = new ArrayList<>(Arrays.asList("装修家居", "医疗健康", "培训考证", "婚庆礼品", "其他"));
            ListPickerBuilder builder = new ListPickerBuilder();
            // The chosen purpose comes back through BigStageTimeSelectCallback, not through this
            // method.
            builder.setOnTimeSelectListener(new BigStageTimeSelectCallback(this));
            ListPicker<String> picker = builder.build(this, 0, purposes);
            picker.setCancelable(true);
            picker.show();
        } else if (parent == gridviews.get(1) && last) {
            // Cleared on each opening so an earlier amount is not shown again.
            inputMoneyEdit.setText("");
            moneyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            inputMoneyEdit.requestFocus();
        } else {
            // Only this branch moves the selection; opening the picker or the popup keeps the old
            // choice until a value is confirmed.
            adapter.setSelectedIndex(position);
            if (parent == gridviews.get(1)) {
                // A new amount makes the old monthly options stale.
                presenter.loadMonthAmountIfLoggedIn(selectedAmount());
            } else if (parent == gridviews.get(2)) {
                showMonthPay();
            }
        }
    }

    /**
     * Logged out, it asks for login; otherwise the certification and then the profile are checked
     * before the application goes out (setLoading, showPercent).
     */
    void submitApply() {
        // The approved and pending states disable the button, so a click arrives here only in the
        // other states.
        if (status == StatusCodes.STATUS_NOT_LOGGED_IN) {
            Intent intent = new Intent(this, ActivityLogin.class);
            intent.putExtra("isNeedResult", true);
            startActivityForResult(intent, 0);
        } else if (adapter(2).getCount() == 0) {
            ToastUtil.show(this, "请选择分期期数");
        } else {
            // The answer comes back through setLoading.
            presenter.checkCertification();
        }
    }

    /**
     * Back from login or the profile pages, once the user has been read again.
     */
    void onRequestFinished() {
        // The same call as in initData, so the limit, the status and the monthly options are all
        // rebuilt for the current amount.
        presenter.loadCountLimitWith(selectedAmount());
    }

    private void showMonthPay() {
        CreditPurseOptionAdapter adapter = adapter(2);
        // Example: key "500元" and value "12个月" show as "500元，分12个月"; an empty grid clears the
        // text.
        moneyEnerymonth.setText(adapter.getCount() == 0 ? "" : adapter.getSelectedItem().getKey() + "，分" + adapter.getSelectedItem().getValue());
    }

    private String selectedAmount() {
        // Example: "8000元" gives "8000", the form the presenter calls take.
        return adapter(1).getSelectedItem().getKey().replace("元", "");
    }

    private CreditPurseOptionAdapter adapter(int grid) {
        // Looked up on each call because showOptions and showEmpty replace grid 2's adapter.
        return (CreditPurseOptionAdapter) gridviews.get(grid).getAdapter();
    }

    private List<Option> options(String... keys) {
        List<Option> options = new ArrayList<>();
        for (String key : keys) {
            // A null value gives each choice a single line.
            options.add(new Option(key, null));
        }
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a screen started here reloads the user; a cancelled login leaves the
        // screen as it was.
        if (resultCode == RESULT_OK) {
            loadingDialog.showLoading();
            new UserManager().refreshUser(loadingDialog, new BigStageRequestCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so the handler does not touch the views of a
        // finished activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showCount(int count) {
        // Saved first so submitApply acts on the latest status.
        status = count;
        // Stops the countdown of an earlier status, so at most one runs.
        handler.removeCallbacksAndMessages(null);
        // Enabled on every call; only the approved and pending branches turn it off.
        btEnchashment.setEnabled(true);
        switch (count) {
            case StatusCodes.STATUS_NOT_LOGGED_IN:
                btEnchashment.setText("登录后申请");
                break;
            case StatusCodes.CODE_NO_APPLY_ID:
            case StatusCodes.CODE_NO_STATUS:
                btEnchashment.setText(R.string.submit_withdraw);
                break;
            case StatusCodes.CODE_THREE:
                // Refused: the handler counts down to the retry date, then reloads the status.
                String time = ProgressManagerDao.getInstance().getCurrentManager().getBigRefuseDate();
                // An empty countdown string means no time is left, so the retry label shows at
                // once; otherwise the handler starts counting.
                if (TextUtils.isEmpty(DateFormatter.getCountdown(time))) {
                    btEnchashment.setText(R.string.again_apply);
                } else {
                    handler.sendEmptyMessage(1);
                }
                break;
            case StatusCodes.CODE_ONE:
                btEnchashment.setText("申请已通过");
                btEnchashment.setEnabled(false);
                break;
            default:
                btEnchashment.setText("审核中");
                btEnchashment.setEnabled(false);
                break;
        }
    }

    /**
     * Complete profile: the application goes out with the chosen amount, months and purpose.
     */
    @Override
    public void showPercent(InfomationPercent percent) {
        // When the checker returns false, nothing is sent.
        if (new InfoCompletionChecker().checkInfoCompletionWithResult(percent, this, true)) {
            // Example: value "12个月" sends months "12", with the amount from selectedAmount and the
            // purpose from grid 0's key.
            String months = adapter(2).getSelectedItem().getValue().replace("个月", "");
            presenter.submitLoan(selectedAmount(), months, adapter(0).getSelectedItem().getKey());
        }
    }

    /**
     * The upper limit of the loan.
     */
    @Override
    public void showMessage(String msg) {
        // Example: msg "20000" reads 最高可借20000元.
        tvEnchashmentMax.setText("最高可借" + msg + "元");
    }

    @Override
    public void showOptions(List<Option> options) {
        // A new adapter each time, so any earlier monthly choice is dropped with the old adapter.
        gridviews.get(2).setAdapter(new CreditPurseOptionAdapter(this, options));
        showMonthPay();
    }

    /**
     * Certification result: finished goes on to the profile check, otherwise the certification
     * page opens.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            presenter.loadUserInfoPercent();
        } else {
            Intent intent = new Intent(this, ActivityCertification.class);
            // The flag travels as the string "true", not as a boolean extra.
            intent.putExtra("completeinfo", "true");
            startActivity(intent);
        }
    }

    @Override
    public void hideDialog() {
        // Closes the presenter's own dialog, not the loadingDialog shown in onActivityResult.
        presenter.loadingDialog.dismissLoading();
    }

    /**
     * Clears the monthly options, which the next amount loads again.
     */
    @Override
    public void showEmpty() {
        gridviews.get(2).setAdapter(new CreditPurseOptionAdapter(this, new ArrayList<Option>()));
        showMonthPay();
    }

    @Override
    public void dismissOptions() {
        // If the popup is showing, its dismiss listener then runs, as on every dismiss.
        moneyPopup.dismiss();
    }
}
