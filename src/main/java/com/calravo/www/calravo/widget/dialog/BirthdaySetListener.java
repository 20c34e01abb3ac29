/*
 * Positive-button handler for the birthday picker: it reads the picker's date, writes it into the
 * EditText as year-month-day and then cancels the dialog.
 */
package com.calravo.www.calravo.widget.dialog;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;

final class BirthdaySetListener implements DialogInterface.OnClickListener {

    final DatePicker picker;

    final EditText editText;

    BirthdaySetListener(DatePicker picker, EditText editText) {
        this.picker = picker;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        // DatePicker months are zero-based, hence month + 1. With %02d padding, year 1990, month
        // 2, day 2 becomes 1990-03-02.
        StringBuffer buffer = new StringBuffer()
                .append(String.format("%d-%02d-%02d", year, month + 1, day));
        editText.setText(buffer);
        dialog.cancel();
    }

}
