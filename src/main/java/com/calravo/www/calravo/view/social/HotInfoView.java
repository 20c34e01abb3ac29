/*
 * View contract whose one method displays a list of HotInformationDataList items.
 */
package com.calravo.www.calravo.view.social;

import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface HotInfoView extends BaseView {
    // 展示信息
    void showHotInfo(List<HotInformationDataList> content);
}
