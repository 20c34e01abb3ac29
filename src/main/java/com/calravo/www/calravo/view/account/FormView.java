/*
 * Generic single-field form contract: the view supplies a value and a tag naming the field,
 * submits or resets it, and shows error or tip messages.
 */
package com.calravo.www.calravo.view.account;

import com.calravo.www.calravo.view.base2.BaseView;

public interface FormView extends BaseView {
    // 显示表单错误
    void showFormError(String errorMsg);
    // 显示提醒信息
    void showFormTip(String tipMsg);
    // 获取表单值
    String getFormValue();
    // 获取表单标签
    String getFormTag();
    // 提交表单
    void submitForm();
    // 重置表单
    void resetForm();
}
