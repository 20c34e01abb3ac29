/*
 * Hosts the main screen: three fragments are built once in initView and handed with the tab
 * RadioGroup to FragmentTabSwitcher, which is not kept in a field. onKeyDown turns Back into a
 * two-step exit: a first press shows a hint, and a second press within two seconds closes the
 * activities through AppManager, reports the process end to the analytics agent and finishes.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.FragmentTabSwitcher;
import com.calravo.www.calravo.app_base.AppManager;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_main.IndexFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_main.MoreFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_main.MyFragment;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseOtherActivity {

    public RadioGroup tabGroup;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, so the first Back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.fragment_content));
        tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        fragments.add(new IndexFragment());
        fragments.add(new MyFragment());
        fragments.add(new MoreFragment());
        new FragmentTabSwitcher(this, fragments, R.id.fragment_content, tabGroup);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t sets the stamp; a second press at t+1500 exits, while one at
            // t+2500 shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.show(getApplicationContext(), "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exit(this);
                MobclickAgent.onKillProcess(this);
                finish();
            }
            // Consuming the key stops the default Back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
