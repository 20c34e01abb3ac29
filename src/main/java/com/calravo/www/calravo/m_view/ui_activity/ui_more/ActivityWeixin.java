/*
 * Shows a screen with a title, a back button and an image whose long press offers a save dialog.
 * Views are bound in initView, which must come before initData sets the title and registers the
 * back click.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.dialog.UserIconDialog;

/**
 * 描述：微信公众号二维码
 */
public class ActivityWeixin extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;

    @Bind(R.id.weixin_code)
    ImageView code;
    @Bind(R.id.weixin_txt)
    TextView txt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_weixin);

        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("云帆微信公众号二维码");
        back.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Returning true consumes the long press so it ends here. A WeixinQrSaveListener tied to this
     * activity is handed to the save dialog.
     */
    @OnLongClick(R.id.weixin_code)
    public boolean saveImage() {

        UserIconDialog.showSaveImage(this, new WeixinQrSaveListener(this));
        return true;
    }
}
