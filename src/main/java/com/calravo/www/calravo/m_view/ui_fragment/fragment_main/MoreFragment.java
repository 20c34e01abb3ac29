package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityAboutsUs;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityHelp;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityShare;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.entity.other.VersionInfo;
import com.calravo.www.calravo.presenter.home.AppInfoPresenter;
import com.calravo.www.calravo.view.social.SocialView;
import com.calravo.www.calravo.update.UpdateChecker;
import com.calravo.www.calravo.utils.ActivityUtils;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.widget.custom_view.GeneralListView;

import java.util.ArrayList;
import java.util.List;

/**
 * More tab. Of the SocialView callbacks only showNickname, the version info, is used.
 */
public class MoreFragment extends BaseFram implements AdapterView.OnItemClickListener, SocialView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.more_list)
    GeneralListView moreList;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll)
    LinearLayout llVersion;

    private VersionInfo versionInfo;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.iv_update_tip)
    ImageView ivUpdateTip;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_container, container, false);
    }

    @Override
    protected void initViews(View view) {
        ivBack.setVisibility(View.GONE);//隐藏返回键
        tvTitle.setText("更多");
        // The order of these labels must match the positions in onItemClick: 0 help, 1 share, 2
        // about.
        List<String> str = new ArrayList<>();
        str.add("帮助中心");
        str.add("邀请分享");
        str.add("关于我们");
        moreList.setItems(str);
        moreList.setOnItemClickListener(this);
        llVersion.setOnClickListener(this);
        // The version row stays disabled until showNickname finds a newer version. A click on it
        // therefore only comes after versionInfo is set and non-null.
        llVersion.setEnabled(false);
        // Shows the installed version name until the server result arrives.
        tvVersion.setText(SystemInfo.getVersionName(getActivity()));
        new AppInfoPresenter(getActivity(), this).loadAppInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                ActivityUtils.startActivity(getActivity(), ActivityHelp.class);
                break;
            case 1:
                ActivityUtils.startActivity(getActivity(), ActivityShare.class);
                break;
            case 2:
                ActivityUtils.startActivity(getActivity(), ActivityAboutsUs.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                // The loading dialog is shown before the update check starts.
                loadingDialog.show();
                updater = new UpdateChecker(activity, versionInfo, handler);
                updater.checkVersion();
                break;
            case R.id.tv_login:
                openActivity(ActivityLogin.class);
                break;
        }
    }

    @Override
    public void showNickname(String result) {
        if (this != null) {
            versionInfo = JSON.parseObject(result, VersionInfo.class);
            // Only a strictly higher digit_no enables the update row. Example: server 12 against
            // installed 11 enables it, while 11 against 11 leaves the row disabled.
            if (versionInfo != null && versionInfo.getDigit_no() > SystemInfo.getVersionCode(getActivity())) {
                tvVersion.setText("检测到新版本");
                tvVersion.setTextColor(getResources().getColor(R.color.black));
                ivMore.setVisibility(View.VISIBLE);
                ivUpdateTip.setVisibility(View.VISIBLE);
                llVersion.setEnabled(true);
            }
        }
    }

    /**
     * Required by SocialView and unused on this tab.
     */
    @Override
    public void showAvatar(String result) {
    }

    @Override
    public void showCity(String result) {
    }

    @Override
    public void showSignature(String result) {
    }

    @Override
    public void showBio(String result) {
    }

}
