/*
 * Date picker dialog bound to a CertificationPresenter, which it keeps in a field; its selection
 * callback ignores the chosen date.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.widget.dialog.picker.DatePicker2;

import java.util.Date;

class BirthdayPickerDialog extends DatePicker2 {

    final CertificationPresenter view;

    BirthdayPickerDialog(CertificationPresenter view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onSelected(Date date) {
    }

}
