/*
 * Lets the user pick how many periods to split a set of bills into, and shows the plan the
 * presenter returns. initView reads the "periods", "type" and "stageList" extras, shows the summed
 * payable amount, and tags every bill with the type as its loan type. initData sets up a fade-in
 * for the list, creates InstalmentPresenter with the bills, requests the plan for the starting
 * period count and builds a grid of the choices from 2 up to periods. The presenter delivers rows
 * through showHistory, and tapping a grid cell changes periods and requests the plan again.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.presenter.bill.InstalmentPresenter;
import com.calravo.www.calravo.view.bill.BillHistoryView;
import com.calravo.www.calravo.utils.AmountCalculator;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.custom_view.GeneralListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description：分期查看页面
 */

public class ActivityBillStage extends BaseOtherActivity implements AdapterView.OnItemClickListener, BillHistoryView {

    /**
     * Grid position of the chosen period count, where position p means p + 2 periods. It starts at
     * periods - 2, the last cell.
     */
    int selectedIndex;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.more_list)
    GeneralListView moreList;
    @Bind(R.id.bt_stage)
    Button btStage;
    @Bind(R.id.gv_stage)
    GridView gvStage;

    /**
     * Starts as the maximum count from the intent. After a grid tap it becomes the tapped position
     * plus 2.
     */
    private int periods;
    /**
     * This same list is given to the presenter and sent with every plan request.
     */
    private List<BillDataList> billList;
    private List<BillDataList> listBills = new ArrayList<>();
    private LayoutAnimationController layoutAnimation;
    private String type;
    private InstalmentPresenter presenter;
    /**
     * Stays false until a result arrives, so the stage button submits even before the first plan
     * is shown.
     */
    private boolean isEmpty;
    private List<String> periodLabels = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bill_stage);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        // parseInt throws if the extra is missing or not a number. With periods 6 the grid gets
        // labels 2 to 6, which is five cells in five columns, and selectedIndex is 4.
        periods = Integer.parseInt(getIntent().getStringExtra("periods"));
        selectedIndex = periods - 2;
        type = getIntent().getStringExtra("type");
        billList = (List<BillDataList>) getIntent().getSerializableExtra("stageList");
        // Sums every bill's pay_amount through AmountCalculator.add. For example, bills of 100.5
        // and 200 show 300.5.
        double amount = 0;
        for (BillDataList bill : billList) {
            amount = AmountCalculator.add(amount, bill.getPay_amount());
            bill.setLoan_type(type);
        }
        UiUtils.setFormattedText(tvPayMoney, amount);
        // One column per label, so all period choices sit in a single row.
        gvStage.setNumColumns(periods - 1);
    }

    @Override
    protected void initData() {
        tvTitle.setText("账单分期");
        ivBack.setOnClickListener(this);
        btStage.setOnClickListener(this);
        gvStage.setOnItemClickListener(this);
        // A 200 ms fade-in with a delay factor of 1.0, so each list row starts 200 ms after the
        // row above it.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);
        layoutAnimation = new LayoutAnimationController(set, 1.0f);
        // The presenter must exist before requestBills runs.
        presenter = new InstalmentPresenter(this, this, billList);
        requestBills(periods);
        initPeriodItems();
    }

    // grid labels start at 2 periods
    private void initPeriodItems() {
        for (int i = 2; i <= periods; i++) {
            periodLabels.add(i + "");
        }
        bindGridAdapter();
    }

    /**
     * Creates a new adapter on every call. onItemClick calls this again so the grid is rebuilt
     * after each tap.
     */
    private void bindGridAdapter() {
        gvStage.setAdapter(new StageCheckAdapter(this, this, periodLabels, R.layout.item_stage_select));
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_stage:
                // After an empty result, the button shows the presenter's last error instead of
                // opening the instalment payment.
                if (!isEmpty) {
                    presenter.openStagePay(periods);
                } else {
                    ToastUtil.show(activity, presenter.getLastError());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Left empty, so load-more requests have no effect on this screen.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void showHistory(List<BillDataList> datas) {
        // A null or empty result only sets isEmpty. The previous rows stay on screen because the
        // method returns before clearing.
        if (datas == null || datas.size() == 0) {
            isEmpty = true;
            return;
        } else {
            isEmpty = false;
        }
        listBills.clear();
        listBills.addAll(datas);
        moreList.setLayoutAnimation(layoutAnimation);
        moreList.setAdapter(new BillStageAdapter(this, this, listBills, R.layout.item_bill_stage));
    }

    /**
     * Type "1" uses loadToInstalment and any other type uses loadDisplayLargeSplit. Both receive
     * the full bill list and the period count.
     */
    private void requestBills(int periods) {
        if ("1".equals(type)) {
            presenter.loadToInstalment(billList, periods);
        } else {
            presenter.loadDisplayLargeSplit(billList, periods);
        }
    }

    /**
     * Position 0 maps to 2 periods, so tapping the third cell sets periods to 4. The grid is then
     * rebuilt and the plan is requested again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        periods = position;
        periods += 2;
        bindGridAdapter();
        requestBills(periods);
    }
}
