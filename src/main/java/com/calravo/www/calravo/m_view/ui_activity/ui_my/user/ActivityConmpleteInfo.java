/*
 * Hosts a four-step profile completion flow in one activity, with a progress strip that tracks the
 * current step. It switches steps by hiding one fragment and showing another. initData builds the
 * step list and opens the step named by the intent's "appoint" extra. showFragment is the only
 * method here that changes the visible step and updates currentIndex. The back arrow closes the
 * activity. The hardware back key is held back on the base-info step while that fragment reports
 * its picker as showing.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo.CompeleteInfoFiveFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo.CompleteInfoBaseInfoFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo.CompleteInfoContactFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo.CompleteInfoPicFragment;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *【功能模块】  完善个人资料
 **/
public class ActivityConmpleteInfo extends BaseOtherActivity {
    /**
     * These fields are package-private because ActivityConmpleteInfo$$ViewBinder assigns them
     * directly from the same package.
     */
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.complete_img)
    LinearLayout progress;
    /**
     * Index of the step on screen. It stays -1 until the first showFragment call, which lets that
     * call skip the hide and the slide animation.
     */
    private int currentIndex = -1;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_complete_info);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        title.setText("完善个人资料");
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // List order is step order: 0 pictures, 1 base info, 2 contact, 3 the authorization that
        // follows the contacts. The drawables in showFragment and the index-1 check in onKeyDown
        // rely on this order.
        fragments = new ArrayList<>();
        fragments.add(new CompleteInfoPicFragment());
        fragments.add(new CompleteInfoBaseInfoFragment());
        fragments.add(new CompleteInfoContactFragment());
        fragments.add(new CompeleteInfoFiveFragment());
        int appo = getAppoint();
        // Without an "appoint" extra the first step opens. Any value other than -1 must be 0..3,
        // or fragments.get throws.
        showFragment(appo == -1 ? 0 : appo);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 指定要显示的步骤，未指定时为 -1
     */
    public int getAppoint() {
        // The value is passed through unchecked, and initData uses it as a list index.
        return getIntent().getIntExtra("appoint", -1);
    }

    public void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = fragments.get(index);
        // Each step fragment is added to complete_content only the first time it is shown. Later
        // switches hide and show it, so the fragment and its state stay in the manager.
        if (!currentFragment.isAdded()) {
            ft.add(R.id.complete_content, currentFragment);
        }
        if (currentIndex != -1) {
            // The slide direction comes from the index change: going from step 1 to 2 slides left,
            // and going from 2 back to 0 slides right. The animations are set before hide and
            // show, so they apply to those two operations.
            if (index > currentIndex) {
                ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
            } else {
                ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
            }
            ft.hide(fragments.get(currentIndex));
        }
        ft.show(currentFragment);
        ft.commit();

        // 修改进度
        int[] resArr = {R.drawable.progress_three_one, R.drawable.progress_three_two,
                R.drawable.progress_three_three, R.drawable.progress_three_three};
        // There is one drawable per step, so index must be 0..3, the same range as fragments; the
        // authorization comes with the three steps done.
        progress.setBackgroundResource(resArr[index]);

        // The index is recorded last, so the hide above still used the previous step's index.
        this.currentIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only on step 1 while that fragment's picker is showing; returning true
        // stops the key there. On any other step or key, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentIndex == 1) {
            CompleteInfoBaseInfoFragment f = (CompleteInfoBaseInfoFragment) fragments.get(1);
            if (f.isPickerShowing()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
