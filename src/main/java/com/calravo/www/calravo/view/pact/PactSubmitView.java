/*
 * Order submission contract: shows the submit step, confirms it, and submits the pacts.
 */
package com.calravo.www.calravo.view.pact;

import com.calravo.www.calravo.view.base2.BaseView;

public interface PactSubmitView extends BaseView {
    // 展示下单
    void showSubmit();

    //确认下单
    void confirmSubmit();
    // 提交协议
    void submitPacts();

}
