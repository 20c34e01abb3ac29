/*
 * Shows one example receipt picture in a list under a fixed title, using the same layout and
 * adapter type as the four-picture example screen. initView sets the layout and binds the views.
 * initData, which depends on those bound fields, sets the title, makes the activity the back
 * icon's listener and loads the single picture. The back icon finishes the activity; clicks on
 * other views do nothing. loadBitmap turns a drawable resource id into a decoded Bitmap.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.ContractPicExampleAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.ArrayList;

public class ActivityContractPicExampleThree extends BaseOtherActivity {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.top_pics)
    ListView topPics;


    private ArrayList<UserPic> userPics;
    private ContractPicExampleAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_contractpic_example);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("示例");
        back.setOnClickListener(this);
        loadPics();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * The list holds just one entry, so the adapter renders a single row for the receipt drawable.
     */
    private void loadPics() {
        userPics = new ArrayList<UserPic>();
        userPics.add(new UserPic(R.drawable.iv_receipt, "收条"));
        adapter = new ContractPicExampleAdapter(this, userPics);
        topPics.setAdapter(adapter);
    }

    /**
     * BitmapFactory.decodeResource returns a full-size bitmap, or null when the resource cannot be
     * decoded, so callers must handle null.
     */
    private Bitmap loadBitmap(int res) {
        return BitmapFactory.decodeResource(getResources(), res);
    }
}
