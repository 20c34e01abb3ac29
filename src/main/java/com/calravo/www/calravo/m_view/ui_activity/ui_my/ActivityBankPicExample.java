/*
 * Shows sample pictures in a list. initView inflates the layout, binds the views and sets the
 * title and back button. initData then builds a UserPic list from the launching intent's type
 * extra and gives it to a ContractPicExampleAdapter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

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

public class ActivityBankPicExample extends BaseOtherActivity{
    private ContractPicExampleAdapter adapter;
    @Bind(R.id.top_pics)
    ListView topPics;
    private ArrayList<UserPic> pics;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bankpicexample);
        // Must come after setContentView: binding looks up required views that only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        title.setText("示例");
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pics = new ArrayList<>();
        // type defaults to 1 when the extra is missing. Only type 2 adds the hand-held ID card
        // sample first, so type 1 gives one item and type 2 gives two, with the bank card last in
        // both.
        int type = getIntent().getIntExtra("type",1);
        if(type == 2){
            pics.add(new UserPic(R.drawable.hand_idcard,"手持身份证与合同"));
        }
        pics.add(new UserPic(R.drawable.bankcard,"银行卡"));
        adapter = new ContractPicExampleAdapter(ActivityBankPicExample.this, pics);
        topPics.setAdapter(adapter);
    }

    @Override
    protected void onViewClicked(View view) {
        // Only the back button registers this activity as its click listener, so any click here
        // closes the screen.
        finish();
    }
}
