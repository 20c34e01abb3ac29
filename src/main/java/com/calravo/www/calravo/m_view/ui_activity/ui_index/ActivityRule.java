/*
 * Shows a static rules page whose content comes from the activity_rule layout. Its only behaviour
 * is setting the title text and closing when the back icon is tapped.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityRule extends BaseOtherActivity {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("活动规则");
        back.setOnClickListener(this);
    }

    /**
     * back is the only view that initData gives this activity as its click listener, so it is the
     * only id handled here.
     */
    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
