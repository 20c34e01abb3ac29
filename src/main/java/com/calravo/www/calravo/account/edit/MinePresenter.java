/*
 * Backs the account page: it fills a menu list, fetches the member's points value and routes
 * clicks on the page's views. onSuccess stores the points value in memberPoint and onViewClick
 * reads it, so the points rule page opens only after a successful response has set it. Business
 * failures on the points request are ignored.
 */
package com.calravo.www.calravo.account.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.LinearLayoutItemAdapter;
import com.calravo.www.calravo.entity.other.LinearlyoutItem;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityIntegrationRule;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityMyIntegralDetails;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityMyIntegralRecord;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter {
    private final Activity activity;
    private List<LinearlyoutItem> menuItems = new ArrayList<>();
    private LinearLayoutItemAdapter adapter;
    /**
     * Stays null until a points response with result true arrives.
     */
    private String memberPoint;

    public MinePresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 加载list
     */
    public void setupMenu(ListView listView) {
        // Each call appends all five entries to the same list, so calling this twice shows every
        // entry twice.
        menuItems.add(new LinearlyoutItem("我的积分", R.drawable.iv_integer,
                0));
        menuItems.add(new LinearlyoutItem("消息中心", R.drawable.iv_msg, 0));
        menuItems.add(new LinearlyoutItem("修改密码", R.drawable.iv_pwd, 0));
        menuItems.add(new LinearlyoutItem("上传信用钱包合同", R.drawable.iv_upload,
                0));
        menuItems.add(new LinearlyoutItem("上传大额分期合同", R.drawable.iv_upload,
                0));

        adapter = new LinearLayoutItemAdapter(activity, menuItems);
        listView.setAdapter(adapter);
        listView.setFocusable(false);

    }

    /**
     * 加载会员积分
     */
    public void loadMemberPoint() {
        // Sent with this presenter as handler; the result arrives in onSuccess under
        // GET_MEMBER_SHIPPOINT.
        CommonDataRequest.getInstance().getMembershipPoints().send(loadingDialog,this, RequestMark.GET_MEMBER_SHIPPOINT);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_integral:
                // Clicks on the points area do nothing until memberPoint holds a non-empty value,
                // which is then passed to the rule page under the extra key "i".
                if(!TextUtils.isEmpty(memberPoint)){
                    Intent intent = new Intent(activity, ActivityIntegrationRule.class);
                    intent.putExtra("i",memberPoint);
                    activity.startActivity(intent);
                }
                break;
            case R.id.ll_integral_record:
                // The record and details pages open without any extras.
                openActivity(ActivityMyIntegralRecord.class);
                break;
            case R.id.ll_integral_info:
                openActivity(ActivityMyIntegralDetails.class);
                break;
        }
    }

    /**
     * Left empty, so a business failure keeps the previous memberPoint.
     */
    @Override
    public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String jsonObject) {

    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        switch (requestMark){
            case GET_MEMBER_SHIPPOINT:
                // The full response text is parsed again instead of using data, and p_value is
                // read from its data object only when result is true; for example,
                // {"result":true,"data":{"p_value":"120"}} stores "120".
                JSONObject response = JSON.parseObject(responseText);
                if(response.getBoolean("result")) {
                    memberPoint = response.getJSONObject("data").getString("p_value");
                }
                break;
        }
    }
}
