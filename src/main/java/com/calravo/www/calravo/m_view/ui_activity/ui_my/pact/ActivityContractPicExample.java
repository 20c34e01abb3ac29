/*
 * Shows four example contract pictures in a list under a fixed title, with a back icon that closes
 * the screen. initView sets the layout and binds the views into the annotated fields. initData
 * then uses those fields to set the title, register the activity as the back icon's click listener
 * and fill the list, so it must run after initView. onViewClicked only reacts to the back icon's
 * id and ignores every other view.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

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

public class ActivityContractPicExample extends BaseOtherActivity {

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
        // Must follow setContentView, because binding searches the content just set; until this
        // runs the annotated fields are null.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("示例");
        // The activity itself is the listener, so the back icon needs no separate listener object.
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
     * Builds a fresh list and a fresh adapter on each call, so the list shows exactly these four
     * drawables, in insertion order, each paired with its caption.
     */
    private void loadPics() {
        userPics = new ArrayList<UserPic>();
        userPics.add(new UserPic(R.drawable.pact_one, "第一张"));
        userPics.add(new UserPic(R.drawable.pact_two, "第二张"));
        userPics.add(new UserPic(R.drawable.pact_three, "第三张"));
        userPics.add(new UserPic(R.drawable.pact_four, "第四张"));
        adapter = new ContractPicExampleAdapter(this, userPics);
        topPics.setAdapter(adapter);

    }

}
