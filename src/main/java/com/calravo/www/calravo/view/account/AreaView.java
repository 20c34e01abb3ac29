/*
 * View contract for area selection: takes a list of Area entities to display and a hook to reload
 * them.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface AreaView extends BaseView {
    // 展示区域
    void showAreas(List<Area> areas);
    // 更新区域
    void refreshAreas();

}
