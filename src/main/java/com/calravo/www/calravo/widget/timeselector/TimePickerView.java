/*
 * Builds three ListPicker wheels whose values are zero-based offsets. The year value is added to
 * 1900, the month value is Calendar's 0 to 11 month, and the day value is one less than the day.
 * Changing the year or month rebuilds the day wheel to that month's length. Confirming turns the
 * three values back into a Calendar with no time of day. The constructor starts on the current
 * date through a(Date).
 */
package com.calravo.www.calravo.widget.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with year, month and day wheels (1900 to 2100). 确定 reports the date at the
 * start of the chosen day and closes it. The short method names are the ones its callers use:
 * a(Date) sets the date shown, a(boolean) makes the wheels wrap, b(boolean) sets whether back or
 * a tap outside closes it, a(listener) sets the listener, d() shows, e() tells whether it is
 * showing and f() closes it.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private OnTimeSelectListener listener;
    private boolean cyclic = true;

    /**
     * YEAR_MONTH_DAY, the only type, shows the three date wheels.
     */
    public TimePickerView(Context context, Type type) {
        LinearLayout wheels = new LinearLayout(context);
        yearWheel = ListPicker.newWheel(context, wheels);
        monthWheel = ListPicker.newWheel(context, wheels);
        dayWheel = ListPicker.newWheel(context, wheels);
        // Builds 201 labels covering 1900 to 2100 inclusive, with wheel value 0 meaning 1900.
        String[] years = new String[END_YEAR - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (START_YEAR + i) + "年";
        }
        // cyclic is still its default of true here, since field initialisers run before the
        // constructor body.
        ListPicker.setWheelLabels(yearWheel, years, cyclic);
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        ListPicker.setWheelLabels(monthWheel, months, cyclic);
        // One listener serves both wheels because either can change the month's length. For
        // example, leaving a leap year's February drops the 29th.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearWheel.setOnValueChangedListener(monthLength);
        monthWheel.setOnValueChangedListener(monthLength);
        dialog = ListPicker.createDialog(context, 0, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(selectedDate().getTime());
                }
            }
        });
        // Runs after the listeners are attached. setValue does not fire them, so a(Date) rebuilds
        // the days itself.
        a(new Date());
    }

    private Calendar selectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day and all other fields, so set leaves hours through
        // milliseconds at zero.
        calendar.clear();
        // Example: year value 100 gives 1900 + 100, month value 0 is January as Calendar counts
        // it, and day value 0 is the 1st.
        calendar.set(START_YEAR + yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue() + 1);
        return calendar;
    }

    /**
     * Fits the day wheel to the chosen month, keeping the day where it still exists.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is used so that getActualMaximum reads the month's own length, 28 to 31.
        calendar.set(START_YEAR + yearWheel.getValue(), monthWheel.getValue(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the day index unless the new month is shorter. Day value 30, the 31st, becomes 29
        // in a 30-day month.
        int day = Math.min(dayWheel.getValue(), dayCount - 1);
        String[] days = new String[dayCount];
        for (int i = 0; i < dayCount; i++) {
            days[i] = (i + 1) + "日";
        }
        ListPicker.setWheelLabels(dayWheel, days, cyclic);
        // Set after relabelling because setWheelLabels moves the wheel back to 0.
        dayWheel.setValue(day);
    }

    public void a(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Year and month are set first so that updateDays sizes the day wheel for the target
        // month.
        yearWheel.setValue(calendar.get(Calendar.YEAR) - START_YEAR);
        monthWheel.setValue(calendar.get(Calendar.MONTH));
        dayWheel.setValue(0);
        updateDays();
        // Set after updateDays, because only then does the day wheel's range fit the new month.
        // DAY_OF_MONTH is 1-based and the wheel is 0-based.
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void a(boolean cyclic) {
        // Saved so the relabels made by updateDays keep the wrapping.
        this.cyclic = cyclic;
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    public void b(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void a(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void d() {
        dialog.show();
    }

    public boolean e() {
        return dialog.isShowing();
    }

    public void f() {
        dialog.dismiss();
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
