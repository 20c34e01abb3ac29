/*
 * Last screen of the area picker. It loads the children of the id passed in its intent. When one
 * is tapped, it returns with result code 5555 and finishes; the result holds the province and city
 * names from its own intent plus the tapped district name. It starts no further screen, so it
 * needs no onActivityResult.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.Province;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.List;

public class ActivityChooseDistrict extends BaseOtherActivity implements ListView.OnItemClickListener {
    /**
     * Sent as the result code. ActivityChooseCity relays the result upward only when it receives
     * exactly this value.
     */
    public static final int REQUEST_CODE=5555;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.sheng_list)
    ListView porivinceList;
    /**
     * onItemClick reads this by position. It must mirror the list's order and be set before a tap.
     */
    List<Province> districts;
    @Bind(R.id.iv_back)
    ImageView back;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_choosearea);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("选择地区");
        back.setOnClickListener(this);
        loadDistricts();
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=getIntent();
        // A bare Intent that launches nothing; it only carries extras back through setResult.
        Intent intent1 =new Intent();
        intent1.putExtra("porivince",intent.getStringExtra("porivince"));
        intent1.putExtra("city",intent.getStringExtra("city"));
        intent1.putExtra("dist",districts.get(position).getName());
        setResult(REQUEST_CODE,intent1);
        finish();

    }

    /**
     * Same query as on the city screen, but here the id extra is the tapped city's id, so the
     * children listed are districts.
     */
    private void loadDistricts() {
        CommonDataRequest.getInstance()
                .getAreaData("parentid", getIntent().getStringExtra("id"))
                .send(loadingDialog, new ChooseDistrictCallback(ActivityChooseDistrict.this), RequestMark.NULL);
    }

}
