/*
 * Lists the schools for the city named by the cityId extra, sorted by pinyin, and returns the
 * tapped school to the caller. initView creates the views and the AreaPresenter, and initData
 * prepares the parser and comparator before starting the load, since showAreas needs all of them.
 * A pick writes its id and name onto the starting intent, sets result code 2 and closes.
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

public class ActivityRegSelectSchool extends BaseOtherActivity implements AreaView {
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
    }

    @Override
    public void refreshAreas() {
        // Matches on dist_id through loadAreasByParent, a different presenter call from the city
        // screen's parentid lookup.
        areaPresenter.loadAreasByParent("dist_id", getIntent().getStringExtra("cityId"));
    }

    @Override
    public void showAreas(List<Area> areaList) {
        List SourceDataList = areaPresenter.sortAreas(characterParser, areaList);
        Collections.sort(SourceDataList, pinyinComparator);
        // A new adapter replaces any earlier one, so a repeated load rebuilds the list instead of
        // adding to it.
        adapter = new SortAdapter(this, SourceDataList, 2);
        sortListView.setAdapter(adapter);
    }

    private void initSideBar() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Unlike the city screen, this passes the bound dialog view straight to the side bar with
        // no second lookup.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SchoolLetterListener(this));
    }

    @OnItemClick(R.id.lv_selector)
    public void selectArea(int position) {
        Area area = adapter.getArea(position);
        // Returns the intent that started this screen, so cityId, cityName and earlier extras come
        // back alongside schoolId and schoolName.
        Intent intent = getIntent();
        intent.putExtra("schoolId", area.getId());
        intent.putExtra("schoolName", area.getName());
        setResult(2, intent);
        finish();
    }

}
