/*
 * Shows one message passed in by ActivityMessageCenter and sends a read request for it. initView
 * binds the layout. initData reads the CenterMessage from the "Message" intent extra, fills in its
 * title, date and content, and wires up the back icon.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.RequestLoader;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.CenterMessage;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityMessageDetails extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_tle)
    TextView tvTle;

    private CenterMessage message;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));

    }

    @Override
    protected void initData() {
        tvTitle.setText("消息详情");
        // The activity must be started with a serializable "Message" extra, because the lines
        // below use it without a null check.
        message = (CenterMessage) getIntent().getSerializableExtra("Message");
        ivBack.setOnClickListener(this);
        tvTle.setText(message.getTitle());
        tvTime.setText(message.getCreate_date());
        tvContent.setText(message.getContent());
        // The request is sent only when isread equals "0", and it carries the message id. Any
        // other value, null included, skips it.
        if ("0".equals(message.getIsread())) {
            // 将本条消息置为已读
            RequestLoader requestLoader = new RequestLoader(activity);
            requestLoader.requestWithToken(message.getId());
        }
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
