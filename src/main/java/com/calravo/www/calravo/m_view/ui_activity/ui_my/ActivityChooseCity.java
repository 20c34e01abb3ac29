/*
 * Middle screen of the area picker, opened by ActivityChooseProvince. It loads the child areas of
 * the id passed in its intent. Tapping one opens ActivityChooseDistrict and carries the province
 * name forward, together with the tapped city's name and id. A 5555 result from that screen is
 * relayed straight back and this screen finishes, so the whole chain closes together.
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

public class ActivityChooseCity extends BaseOtherActivity implements ListView.OnItemClickListener {
    /**
     * Used both as the request code for ActivityChooseDistrict and as the result code returned
     * upward; onActivityResult relays only when both equal 5555.
     */
    public static final int REQUEST_CODE=5555;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.sheng_list)
    ListView porivinceList;
    /**
     * onItemClick reads this by list position. It must hold items in the order the list shows
     * them, and it must be set before any item can be tapped.
     */
    List<Province> provinces;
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
        loadCities();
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
        // The incoming intent still carries the province name set by ActivityChooseProvince. It is
        // copied forward so the final result holds all three levels.
        Intent intent=getIntent();
        Intent intent1 =new Intent(this, ActivityChooseDistrict.class);
        intent1.putExtra("porivince",intent.getStringExtra("porivince"));
        intent1.putExtra("city",provinces.get(position).getName());
        intent1.putExtra("id",provinces.get(position).getId());
        startActivityForResult(intent1,REQUEST_CODE);
    }

    /**
     * Queries the areas whose parentid equals the id extra received from the previous screen. The
     * callback is given this activity so it can deliver the results.
     */
    private void loadCities() {
        CommonDataRequest.getInstance()
                .getAreaData("parentid", getIntent().getStringExtra("id"))
                .send(loadingDialog, new ChooseCityCallback(ActivityChooseCity.this), RequestMark.NULL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: a district is picked, so ActivityChooseDistrict returns 5555 and this check
        // passes. The same data intent is then relayed up to ActivityChooseProvince. Any other
        // pair, such as a back press that returns RESULT_CANCELED, goes to default handling and
        // this screen stays open.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE){
            setResult(REQUEST_CODE,data);
            finish();
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
