/*
 * Shows a three-page swipeable introduction. initView decodes the three guide bitmaps, then
 * initPages inflates one layout per page, puts a bitmap into each page's image, and hands the
 * pages in order to a SamplePagerAdapter, with a CircleIndicator bound to the same ViewPager. Only
 * the third page's image reacts to taps, through GuideEnterListener, which leaves the guide.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.SamplePagerAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.widget.pagerindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseOtherActivity {

    private LayoutInflater inflater;
    private List<View> pages;
    private View secondView;
    private View thirdView;
    ViewPager viewPager;
    CircleIndicator indicator;
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Bitmap bitmap3;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    @Override
    protected void initView() {
        useStatusBarColor = false;
        setContentView(R.layout.activity_guide);
        // The inflater and the three bitmaps must be set before initPages runs below, since it
        // reads all of them; if it ran earlier it would use a null inflater.
        inflater = LayoutInflater.from(this);
        bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.guidepic1);
        bitmap2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.guidepic2);
        bitmap3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.guidepic3);
        initPages();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View v) {
    }

    private void initPages() {
        //图片引导页面初始化设置
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.GuidanceGraindicator);
        pages = new ArrayList<>();//封装 View 对象的集合

        // The root of views_one is itself the ImageView, so it is cast directly and used as the
        // first page, while the other two layouts are kept whole and their image is found by id.
        firstImage = (ImageView) inflater.inflate(R.layout.views_one, null);
        firstImage.setImageBitmap(bitmap1);
        secondView =  inflater.inflate(R.layout.views_two, null);
        secondImage = (ImageView)secondView.findViewById(R.id.second_image);
        secondImage.setImageBitmap(bitmap2);
        thirdView = inflater.inflate(R.layout.views_three, null);
        thirdImage = (ImageView)thirdView.findViewById(R.id.third_image);
        thirdImage.setImageBitmap(bitmap3);
        thirdImage.setOnClickListener(new GuideEnterListener(this));
        pages.add(firstImage);
        pages.add(secondView);
        pages.add(thirdView);
        viewPager.setAdapter(new SamplePagerAdapter(pages, this));
        indicator.setViewPager(viewPager);
    }
}
