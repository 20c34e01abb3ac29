/*
 * Static help screen that lists example photos for identity documents and a student card. initView
 * inflates and binds the layout. initData sets the title, wires the back arrow and fills the list;
 * nothing is fetched, because loadPics builds the four entries itself.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.UserPicExampleAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.ArrayList;

public class ActivityUserPicExample extends BaseOtherActivity {
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.id_pics)
    ListView idPics;
    @Bind(R.id.tv_title)
    TextView title;
    /**
     * Built fresh on each loadPics call and kept alongside the adapter that shows it.
     */
    private ArrayList<UserPic> pics;
    private UserPicExampleAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_userpic_example);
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
        }
    }

    private void loadPics() {
        // Each entry pairs a drawable id with its caption, and the adapter receives the four
        // entries in the order they are added.
        pics = new ArrayList<>();
        pics.add(new UserPic(R.drawable.id_card_face, "身份证正面示意图"));
        pics.add(new UserPic(R.drawable.id_card_back, "身份证反面示意图"));
        pics.add(new UserPic(R.drawable.hand_id_card, "手持身份证示意图"));
        pics.add(new UserPic(R.drawable.stu_pic, "学生证示意图"));
        adapter = new UserPicExampleAdapter(this, pics);
        idPics.setAdapter(adapter);
    }
}
