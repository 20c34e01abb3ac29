/*
 * Option dialog contract: shows a count, a percentage, a message and a list of Option entries,
 * with an empty state and ways to hide or dismiss.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.other.Option;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.view.base2.BaseView;

import java.util.List;

public interface OptionView extends BaseView {
    // 显示数量
    void showCount(int count);
    // 显示百分比
    void showPercent(InfomationPercent percent);
    // 显示信息
    void showMessage(String msg);
    // 展示选项
    void showOptions(List<Option> options);
    // 添加加载
    void setLoading(boolean loading);
    // 隐藏Dialog
    void hideDialog();
    // 显示空
    void showEmpty();
    // 结束Option
    void dismissOptions();
}
