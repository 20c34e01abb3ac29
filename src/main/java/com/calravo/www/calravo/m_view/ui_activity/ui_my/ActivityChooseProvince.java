/*
 * Entry screen of the area picker. It queries areas with parent id "0" and opens
 * ActivityChooseCity with the tapped province's name and id. When a 5555 result comes back through
 * the chain, it returns that data to its own caller and finishes.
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

public class ActivityChooseProvince extends BaseOtherActivity implements ListView.OnItemClickListener {
    /**
     * Request code for ActivityChooseCity and the result code passed upward. It has to match the
     * constant on the city and district screens, or the relay stops partway.
     */
    public static final int REQUEST_CODE = 5555;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.sheng_list)
    ListView porivinceList;
    /**
     * onItemClick reads this by position. It must mirror the list's order and be set before a tap.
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
        loadProvinces();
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
        // The extra key is spelled porivince, and every screen in the chain reads that spelling.
        // Changing it in one place drops the province name from the result.
        Intent intent =new Intent(this, ActivityChooseCity.class);
        intent.putExtra("porivince",provinces.get(position).getName());
        intent.putExtra("id",provinces.get(position).getId());
        startActivityForResult(intent,REQUEST_CODE);
    }

    private void loadProvinces() {
        // The fixed parent id "0" loads this screen's list; later screens pass the tapped item's
        // id instead.
        CommonDataRequest.getInstance()
                .getAreaData("parentid", "0")
                .send(loadingDialog, new ChooseProvinceCallback(ActivityChooseProvince.this), RequestMark.NULL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 5555. The data intent holds the porivince, city and dist extras set
        // by ActivityChooseDistrict, and it is handed unchanged to whoever started this screen.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE){
            setResult(REQUEST_CODE,data);
            finish();
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
