/*
 * Lists the cities of the province given in the provinceId extra, sorted by pinyin, and hands a
 * picked open city on to the school screen. initView binds views and creates the AreaPresenter,
 * and initData then builds the parser and comparator before starting the load. That order matters
 * because the presenter answers through showAreas, which uses all three. A school picked further
 * on comes back as result code 2, which this screen passes up to its own caller before closing.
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
import com.calravo.www.calravo.account.edit.AreaPresenter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.account.AreaView;
import com.calravo.www.calravo.widget.sortview.CharacterParser;
import com.calravo.www.calravo.widget.sortview.PinyinComparator;
import com.calravo.www.calravo.widget.sortview.SideBar;
import com.calravo.www.calravo.widget.sortview.SortAdapter;

import java.util.Collections;
import java.util.List;

public class ActivityRegSelectCity extends BaseOtherActivity implements AreaView {

    /**
     * Assigned only in showAreas, so a tap read by selectArea depends on a list having already
     * arrived.
     */
    SortAdapter adapter;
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
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private AreaPresenter areaPresenter;

    @Override
    protected void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initView() {
        // Shares its layout with the school screen, so that layout must hold every id the binder
        // requires, or binding fails.
        setContentView(R.layout.activity_reg_select_school);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        ivBack.setOnClickListener(this);
        areaPresenter = new AreaPresenter(this, this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择学校");
        initSideBar();
        refreshAreas();
        // The letter index is set up but then hidden, so on this screen only the list is visible.
        sideBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshAreas() {
        // Asks for areas whose parentid matches the provinceId extra; if the extra is absent, null
        // is what reaches the presenter.
        areaPresenter.loadAreas("parentid", getIntent().getStringExtra("provinceId"));

    }

    @Override
    public void showAreas(List<Area> areaList) {
        List SourceDataList = areaPresenter.sortAreas(characterParser, areaList);
        Collections.sort(SourceDataList, pinyinComparator);
        adapter = new SortAdapter(this, SourceDataList, 1);
        sortListView.setAdapter(adapter);
    }

    private void initSideBar() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Replaces the already bound dialog field with a fresh lookup of the same id before the
        // side bar receives it.
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new CityLetterListener(this));
    }

    @OnItemClick(R.id.lv_selector)
    public void selectArea(int position) {
        Area area = adapter.getArea(position);
        // Taps on cities whose is_open flag is not exactly "1" do nothing; calling equals on the
        // constant also copes with a null flag.
        if ("1".equals(area.getIs_open())) {
            // Reuses the incoming intent, so provinceId and any earlier extras travel on together
            // with cityId and cityName.
            Intent intent = getIntent();
            intent.setClass(this, ActivityRegSelectSchool.class);
            intent.putExtra("cityId", area.getId());
            intent.putExtra("cityName", area.getName());
            startActivityForResult(intent, 2);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the school screen, and result 2 is what it sets after a pick; its data
        // carries schoolId and schoolName upward.
        if (requestCode == 2 && resultCode == 2) {
            setResult(2, data);
            finish();
        }
    }
}
