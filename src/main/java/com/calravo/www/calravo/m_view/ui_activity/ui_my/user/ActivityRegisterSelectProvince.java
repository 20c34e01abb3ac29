/*
 * Shows a list of top-level areas, loaded through AreaPresenter, sorted by pinyin and then handed
 * on to a city picker. initView builds the layout, hides the letter index bar and creates the
 * presenter. initData then prepares the parser and comparator before asking for data, because
 * showAreas needs both when the presenter calls back. Tapping an open entry starts
 * ActivityRegSelectCity with request code 2, and a result of 2 from it is passed straight back to
 * this activity's caller.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.account.edit.AreaPresenter;
import com.calravo.www.calravo.view.account.AreaView;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.sortview.CharacterParser;
import com.calravo.www.calravo.widget.sortview.PinyinComparator;
import com.calravo.www.calravo.widget.sortview.SideBar;
import com.calravo.www.calravo.widget.sortview.SortAdapter;

import java.util.Collections;
import java.util.List;

public class ActivityRegisterSelectProvince extends BaseOtherActivity implements AreaView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sidrbar)
    SideBar sideBar;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.lv_selector)
    ListView sortListView;

    SortAdapter adapter;

    private AreaPresenter presenter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_reg_select_school);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        tvTitle.setText("选择学校");
        ivBack.setOnClickListener(this);

        /* 此页面不需要显示索引条 */
        sideBar.setVisibility(View.GONE);
        presenter = new AreaPresenter(this, this);

    }

    @Override
    protected void initData() {
        initSideBar();
        refreshAreas();
    }

    @Override
    protected void onViewClicked(View v) {
        finish();
    }

    @Override
    public void refreshAreas() {
        // Asks for areas whose parentid is "0"; the answer arrives in showAreas.
        presenter.loadAreas("parentid", "0");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showAreas(List<Area> areas) {
        try {
            // sortAreas builds the adapter's raw list with characterParser; if initSideBar failed,
            // the exception is logged and no adapter is set.
            List data = presenter.sortAreas(characterParser, areas);
            Collections.sort(data, pinyinComparator);
            adapter = new SortAdapter(this, data, 1);
            sortListView.setAdapter(adapter);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private void initSideBar() {
        try {
            characterParser = CharacterParser.getInstance();
            pinyinComparator = new PinyinComparator();
            sideBar.setTextView(dialog);
            sideBar.setOnTouchingLetterChangedListener(new ProvinceLetterListener(this));
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @OnItemClick(R.id.lv_selector)
    public void selectArea(int position) {
        try {
            // If the list was never filled, adapter is null and the NullPointerException is caught
            // and logged, so the tap does nothing.
            Area province = adapter.getArea(position);
            // Entries whose is_open is anything but "1", null included, are ignored.
            if ("1".equals(province.getIs_open())) {
                // Reusing the incoming intent keeps the caller's extras and adds provinceId, so
                // the city picker receives both.
                Intent intent = getIntent();
                intent.setClass(this, ActivityRegSelectCity.class);
                intent.putExtra("provinceId", province.getId());
                startActivityForResult(intent, 2);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 返回 */
        if (requestCode == 2 && resultCode == 2) {
            // Only result 2 for request 2 closes this screen, forwarding data unchanged; any other
            // result leaves the picker open.
            setResult(2, data);
            finish();
        }
    }
}
