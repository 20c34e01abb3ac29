/*
 * Shows a modal date picker that opens on today's date. Confirming writes the chosen date into the
 * given EditText through BirthdaySetListener, and cancelling closes the dialog through
 * NegativeButtonListener.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.calravo.www.calravo.R;

import java.util.Calendar;

/**
 * 生日选择对话框
 */
public class BirthdayDialog {

	public static void showBirthdayPicker(Context context, final EditText editText){
		Calendar c = Calendar.getInstance();// 获得当前时间
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_date, null);
		DatePicker picker = (DatePicker) view.findViewById(R.id.date_picker);
		picker.setCalendarViewShown(false);
    	c.setTimeInMillis(System.currentTimeMillis());// 使用当前时间初始化日期控件
    	// Calendar months are zero-based, so January reaches picker.init as 0; BirthdaySetListener
    	// adds one back when formatting the text.
    	picker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
		
    	builder.setView(view);
    	builder.setTitle("请选择生日");
		builder.setPositiveButton("确  定", new BirthdaySetListener(picker, editText));
		builder.setNegativeButton("取  消", new NegativeButtonListener());
		builder.create().show();
	}
	
}
