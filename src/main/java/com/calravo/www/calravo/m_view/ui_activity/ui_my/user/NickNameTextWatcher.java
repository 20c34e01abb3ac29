/*
 * Shows ActivityChangeNickName's delete icon exactly while the nickname field is non-empty, and
 * updates it after every edit.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 昵称输入监听: the delete icon shows only while the field holds text.
 */
class NickNameTextWatcher implements TextWatcher {
    final ActivityChangeNickName activity;

    NickNameTextWatcher(ActivityChangeNickName activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the length after the edit has been applied, so deleting the last character hides
        // the icon at once.
        activity.delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
