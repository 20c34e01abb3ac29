/*
 * View contract for a stepped verification flow, with separate submit and authorization-submit
 * actions.
 */
package com.calravo.www.calravo.view.account.verify;

import com.calravo.www.calravo.view.base2.BaseView;

public interface VerifyView extends BaseView {
    // 提交
    void submitVerify();
    // 展示验证步骤
    void showVerifyStep(int step);
    // 提交验证
    void submitAuthorization();

}
