/*
 * Shows the personal-center tab: it binds a header, two limit texts and a menu list, then on each
 * resume redraws the user's avatar, name and limits from the login state. Taps on fixed views go
 * through onViewClicked, while menu rows go to MyFragmentItemClickListener, which reads the shared
 * items list and calls back into launchExternalApp. DownloadPresenter reports through the
 * InviteCodeView callbacks: showCode fills the limits, showShareText the unread count and
 * showShareUrl the fallback link, which is kept in m_payUrl.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.adapter.other.LinearLayoutItemAdapter;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.presenter.home.DownloadPresenter;
import com.calravo.www.calravo.view.social.InviteCodeView;
import com.calravo.www.calravo.entity.other.LinearlyoutItem;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBigStageBill;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCreaditPurseBill;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCurrentMonthRepayment;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.business.ActivityCreditPurse;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserinfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ShowPhoto;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.CircleImageView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*我*/
public class MyFragment extends BaseFram implements InviteCodeView {
    /**
     * Filled by the generated view binder from these ids, so they hold views only between binding
     * and unbinding.
     */
    @Bind(R.id.bt_repayment) Button btRepayment;
    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.bt_withdraw) Button btWithdraw;
    @Bind(R.id.tv_exit_login) TextView tvExitLogin;
    @Bind(R.id.lv_item) ListView lvItem;
    @Bind(R.id.userinfo) LinearLayout userinfo;
    @Bind(R.id.img_head) CircleImageView head;
    @Bind(R.id.tv_nickname) TextView tnickname;
    @Bind(R.id.ll_creditpurse) LinearLayout llCreditpurse;
    @Bind(R.id.ll_bigstage) LinearLayout llBigstage;
    @Bind(R.id.expense_limit) TextView expenseLimit;
    @Bind(R.id.encashment_limit) TextView encashmentLimit;
    /**
     * Package-visible because MyFragmentItemClickListener maps a clicked position to an entry
     * here; the list order decides which row carries which tag.
     */
    List<LinearlyoutItem> items = new ArrayList<>();
    private LinearLayoutItemAdapter adapter;
    private DownloadPresenter m_presenter;
    /**
     * Set only by showShareUrl, which keeps the link for later fallbacks.
     */
    private String m_payUrl = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_content, container,
                false);
    }

    @Override
    protected void initViews(View view) {
        // Seven views get this fragment as click listener; the menu list gets its own listener in
        // initItems.
        this.ivBack.setVisibility(View.GONE);
        this.tvTitle.setText("个人中心");
        this.btRepayment.setOnClickListener(this);
        this.btWithdraw.setOnClickListener(this);
        this.tvExitLogin.setOnClickListener(this);
        this.llCreditpurse.setOnClickListener(this);
        this.llBigstage.setOnClickListener(this);
        this.userinfo.setOnClickListener(this);
        this.head.setOnClickListener(this);
        // loadLimit and launchExternalApp both dereference this presenter, so it must be set
        // before either runs.
        m_presenter = new DownloadPresenter(activity, this);
        initItems();
    }

    /**
     * Each call appends to items; tags 0 to 6 identify rows for the click listener whatever their
     * position. Example: with gifts disabled there are six rows and position 0 carries tag 1.
     */
    public void initItems() {
        if (BaseApplication.giftEnabled)//是否显示我的礼品;
            items.add(new LinearlyoutItem("我的礼品", R.drawable.iv_integer, 0, true));
        items.add(new LinearlyoutItem("我的理财", R.drawable.iv_bydlogo, 1));
        items.add(new LinearlyoutItem("我的积分", R.drawable.iv_integer, 2));
        items.add(new LinearlyoutItem("消息中心", R.drawable.iv_msg, 3));
        items.add(new LinearlyoutItem("修改密码", R.drawable.iv_pwd, 4));
        items.add(new LinearlyoutItem("上传信用钱包合同", R.drawable.iv_upload, 5));
        items.add(new LinearlyoutItem("上传大额分期合同", R.drawable.iv_upload, 6));
        this.adapter = new LinearLayoutItemAdapter(activity, items);
        this.lvItem.setAdapter(this.adapter);
        this.lvItem.setFocusable(false);
        this.lvItem.setOnItemClickListener(new MyFragmentItemClickListener(this));
    }

    /*跳转到其他应用*/
    final void launchExternalApp() {
        try {
            // getLaunchIntentForPackage yields null when the named package is not installed, and
            // starting a null intent throws, so a missing app ends up in the catch block below.
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent();
            intent = pm.getLaunchIntentForPackage(activity.getResources().getString(R.string.bao_yuan_dai_package));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // On the first fallback the URL is fetched and then opened in showShareUrl. After
            // that, the cached m_payUrl is opened directly.
            if (TextUtils.isEmpty(m_payUrl)) {//默认;
                m_presenter.loadBaoyu();
            } else {
                openUrl(m_payUrl);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Runs on every resume and after logout. Login state comes from the LOGIN_STATUS preference,
     * not from the user object; the avatar is loaded in both branches, with display options built
     * from the nouser drawable.
     */
    public void refreshUserInfo() {
        User user = BaseApplication.getInstance().getLoginUser();
        ImageLoader.getInstance().displayImage(ApiConstants.IMAGE_BASE_URL + user.getPicture(), this.head,
                BaseApplication.getInstance().getDisplayOptions(R.drawable.nouser));
        /*是否显示退出登录*/
        if (PrefsUtils.getBoolean("LOGIN_STATUS", false)) {
            String nickName = user.getNickname();
            // An empty or null nickname falls back to the phone number.
            if (TextUtils.isEmpty(nickName))
                this.tnickname.setText(user.getTelephone());
            else
                this.tnickname.setText(nickName);
            this.tvExitLogin.setVisibility(View.VISIBLE);
            // The result arrives later, through showCode.
            loadLimit();
            new UserManager().refreshUser(null, null);
        } else {
            // Logged-out defaults: name and cash limit show the not-logged-in text, the spending
            // limit shows 1000 and the unread count is reset to "0".
            this.tnickname.setText("未登录");
            this.encashmentLimit.setText("未登录");
            this.expenseLimit.setText("1000");
            this.tvExitLogin.setVisibility(View.GONE);
            this.adapter.setUnreadCount("0");
        }
    }

    @Override
    protected void onViewClicked(View view) {
        // Logout is handled before the login gate, so it needs no check; refreshUserInfo then
        // redraws the header from the current login state.
        if (view.getId() == R.id.tv_exit_login) {
            UserManager.logout();
            refreshUserInfo();
            ToastUtil.show(activity, "已成功退出！");
        } else {
            // Every other view acts only when UserManager.requireLogin returns false; otherwise
            // the tap does nothing here.
            if (!UserManager.requireLogin(activity)) {
                switch (view.getId()) {
                    case R.id.bt_repayment://我的还款;
                        openActivity(ActivityCurrentMonthRepayment.class);
                        break;
                    case R.id.userinfo://用户信息;
                        Intent info = new Intent(activity, ActivityUserinfo.class);
                        // Started from the host activity with request code 10001, so the result is
                        // delivered to the activity's onActivityResult, not this fragment's.
                        activity.startActivityForResult(info, 10001);
                        break;
                    case R.id.img_head://头像大图;
                        // The avatar this tab shows, full screen.
                        startActivity(new Intent(activity, ShowPhoto.class).putExtra("imgPath",
                                ApiConstants.IMAGE_BASE_URL + BaseApplication.getInstance().getLoginUser().getPicture()));
                        break;
                    case R.id.bt_withdraw://信用钱包;
                        openActivity(ActivityCreditPurse.class);
                        break;
                    case R.id.ll_creditpurse://信用钱包账单;
                        openActivity(ActivityCreaditPurseBill.class);
                        break;
                    case R.id.ll_bigstage://大额分期账单;
                        openActivity(ActivityBigStageBill.class);
                        break;
                }
            }
        }
    }

    private void loadLimit() {
        m_presenter.loadDownloadUrl();
    }

    @Override
    public void showCode(String amount) {
        try {
            JSONObject jsonObject = JSON.parseObject(amount);
            if (jsonObject != null) {
                String expenseLimit = jsonObject.getString("total_amount");
                if (TextUtils.isEmpty(expenseLimit)) {//防止为空;
                    expenseLimit = "1000";
                }
                this.expenseLimit.setText(expenseLimit);
                String encashmentLimit = jsonObject.getString("allow_cash_amount");
                if (TextUtils.isEmpty(encashmentLimit)) {//防止为空;
                    encashmentLimit = "0";
                }
                this.encashmentLimit.setText(encashmentLimit);
            } else {
                this.expenseLimit.setText("1000");
                this.encashmentLimit.setText("1000");
            }
        } catch (Exception e) {
			/*防止返回格式错误*/
            LogUtils.logException(e);
        }
    }

    @Override
    public void showShareText(String amount) {
        // The value goes to the adapter as a string, the same form refreshUserInfo uses for "0".
        this.adapter.setUnreadCount(amount);
    }

    /**
     * Nothing on this screen offers the limit for copying.
     */
    @Override
    public void copyCode() {
    }

    @Override
    public void showShareUrl(String payUrl) {
        // Cached before opening, so later fallbacks in launchExternalApp open this link without
        // another request.
        m_payUrl = payUrl;
        openUrl(m_payUrl);
    }

    /**
     * ACTION_VIEW lets the system pick an app that handles the parsed link.
     */
    private void openUrl(String payUrl) {
        Uri uri = Uri.parse(payUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
    }
}
