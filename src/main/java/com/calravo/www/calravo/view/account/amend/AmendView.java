/*
 * View contract for a multi-step amend flow, shown by step number.
 */
package com.calravo.www.calravo.view.account.amend;

import com.calravo.www.calravo.view.base2.BaseView;

public interface AmendView extends BaseView {
    // 展示修改步骤
    void showAmendStep(int step);
    // 修改信息
    void amendInfo();
}
