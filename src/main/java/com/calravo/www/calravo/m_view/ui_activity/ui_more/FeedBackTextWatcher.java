/*
 * Updates the feedback screen's remaining-character label after each edit, counting down from 140.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.text.Editable;
import android.text.TextWatcher;

import com.calravo.www.calravo.R;

/**
 * 输入内容监听
 */
class FeedBackTextWatcher implements TextWatcher {
    final ActivityFeedBack feedBack;

    FeedBackTextWatcher(ActivityFeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length comes from the activity's getEditTextString on etFeedback. For example, 20
        // characters shows "还剩120字符". Both branches also reset the text color to text_color.
        int etLen = feedBack.getEditTextString(feedBack.etFeedback).length();
        if (etLen > 0) {
            feedBack.tvCount.setText("还剩" + (140 - etLen) + "字符");
            feedBack.tvCount.setTextColor(feedBack.getResources().getColor(R.color.text_color));
        } else if (etLen == 0) {
            feedBack.tvCount.setText("还剩140字符");
            feedBack.tvCount.setTextColor(feedBack.getResources().getColor(R.color.text_color));
        }
    }
}
