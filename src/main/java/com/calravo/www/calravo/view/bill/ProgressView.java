/*
 * Progress view contract: shows a value within a min-max range, a percentage and a title with
 * loading text, and marks completion.
 */
package com.calravo.www.calravo.view.bill;

import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.view.base2.BaseView;

public interface ProgressView extends BaseView {
    // 显示进度
    void showProgress(int progress);
    // 显示进度范围
    void showProgressRange(int min, int max);
    // 显示百分比
    void showPercent(InfomationPercent percent);
    // 显示标签
    void showLabel(String title, String loading);
    // 设置完成
    void setFinished(boolean finished);

    /**
     * The remaining methods are argument-free lifecycle and outcome callbacks.
     */
    void onStart();

    void onResume2();

    void onPause2();

    void onStop();

    void onRetry();

    void onCancel();

    void onComplete();
}
