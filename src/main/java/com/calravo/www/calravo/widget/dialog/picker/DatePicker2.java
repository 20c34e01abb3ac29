/*
 * Lets the user pick a date in a dialog by working through three grids in turn: years, then
 * months, then the days of the chosen month. After a day is tapped, the confirm button turns on
 * and onSelected receives the date. currentTab records which grid is shown; onItemClick moves it
 * forward, while tapping the year or month title, or pressing back, moves it back and restores the
 * earlier highlight from selectedValues. selectedStrings keeps the tapped labels and is parsed
 * into a Calendar on confirm. show() must be called first, since it creates the dialog, adapter
 * and views every handler uses.
 */
package com.calravo.www.calravo.widget.dialog.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.OptionDialogAdapter;
import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class DatePicker2 implements DialogInterface.OnKeyListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int TAB_YEAR = 0;
    private static final int TAB_MONTH = 1;
    private static final int TAB_DAY = 2;

    private Context context;
    private String defaultTitle;

    private TextView titleYear;
    private TextView titleMonth;
    private TextView titleDay;

    private View confirmButton;

    private ScrollGridview gridView;

    private AlertDialog dialog;
    private int currentTab;

    /**
     * Grid positions of the chosen year, month and day, used to re-highlight an earlier choice
     * when stepping back.
     */
    private int[] selectedValues;
    /**
     * The tapped labels for year, month and day. Confirm parses them, which works because every
     * label is a plain or zero-padded number.
     */
    private String[] selectedStrings;
    private OptionDialogAdapter adapter;

    public DatePicker2(Context context) {
        this.context = context;
        this.defaultTitle = "选择时间";
        selectedValues = new int[3];
        selectedStrings = new String[3];

        getYears();
        getMonths();
    }

    /**
     * Counts down from the current year for ten entries: with current year Y the list is Y, Y-1,
     * ..., Y-9, newest first.
     */
    public List<String> getYears() {
        List<String> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = currentYear;
        while (startYear > currentYear - 10) {
            years.add(startYear + "");
            startYear--;
        }
        return years;
    }

    /**
     * Returns twelve labels, 01 to 12, zero-padded so single-digit months keep two characters.
     */
    public List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        return months;
    }

    /**
     * Builds one zero-padded label per day, from 01 up to the count returned by
     * DateFormatter.getDaysOfMonth. Month is the 1-based value parsed from the month label.
     */
    public List<String> getDays(int year, int month) {
        List<String> days = new ArrayList<>();
        int week = DateFormatter.getDaysOfMonth(year, month);
        for (int i = 1; i <= week; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        return days;
    }

    public abstract void onSelected(Date date);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.sure:
                dialog.dismiss();
                // Calendar.getInstance starts from the current moment, so only year, month and day
                // are replaced and the time of day stays as now. MONTH is 0-based, so label 03
                // becomes 2.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.YEAR, Integer.parseInt(selectedStrings[0]));
                instance.set(Calendar.MONTH, Integer.parseInt(selectedStrings[1]) - 1);
                instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(selectedStrings[2]));
                onSelected(instance.getTime());
                break;
            // Jumps back to the year grid from any later tab and clears the month and day titles;
            // confirm stays off until a day is tapped again.
            case R.id.preview_title_one:
                titleMonth.setVisibility(View.GONE);
                titleMonth.setText("");
                titleDay.setVisibility(View.GONE);
                titleDay.setText("");
                adapter.setItems(getYears());
                adapter.setSelectedIndex(selectedValues[0]);
                gridView.setNumColumns(5);
                currentTab = TAB_YEAR;
                confirmButton.setEnabled(false);
                break;
            // Returns to the month grid, keeping the chosen year and highlighting the month picked
            // before.
            case R.id.preview_title_two:
                titleDay.setVisibility(View.GONE);
                titleDay.setText("");
                adapter.setItems(getMonths());
                adapter.setSelectedIndex(selectedValues[1]);
                gridView.setNumColumns(6);
                currentTab = TAB_MONTH;
                confirmButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapter.setSelectedIndex(i);
        // Read once after the highlight is set, so the label matches the tapped position in the
        // grid currently shown.
        String selectedItem = adapter.getSelectedItem();
        switch (currentTab) {
            case TAB_YEAR:
                selectedValues[0] = i;
                selectedStrings[0] = selectedItem;
                titleYear.setText(adapter.getSelectedItem());
                titleYear.setVisibility(View.VISIBLE);
                adapter.setItems(getMonths());
                // Passes -1, the same value show() uses before any tap, so the new month grid
                // starts without a choice.
                adapter.setSelectedIndex(-1);
                currentTab = TAB_MONTH;
                break;
            case TAB_MONTH:
                selectedValues[1] = i;
                selectedStrings[1] = selectedItem;
                titleMonth.setText(adapter.getSelectedItem());
                titleMonth.setVisibility(View.VISIBLE);
                // Both labels are parsed back to numbers, so year Y and month 02 give getDays(Y,
                // 2).
                adapter.setItems(getDays(Integer.parseInt(selectedStrings[0]), Integer.parseInt(selectedStrings[1])));
                adapter.setSelectedIndex(-1);
                gridView.setNumColumns(6);
                currentTab = TAB_DAY;
                break;
            // Staying on the day tab lets the user tap another day instead; each tap overwrites
            // the stored day.
            case TAB_DAY:
                selectedValues[2] = i;
                selectedStrings[2] = selectedItem;
                titleDay.setText(adapter.getSelectedItem());
                titleDay.setVisibility(View.VISIBLE);
                // Confirm is enabled only here, so the year, month and day strings are all set
                // whenever it can be pressed.
                confirmButton.setEnabled(true);
                break;
        }
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setContentView(R.layout.dialog_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        int distance = (int) (ScreenUtils.getScreenHeight(context) * 0.1);
        layoutParams.setMargins(0, distance, 0, distance);
        window.findViewById(R.id.ll).setLayoutParams(layoutParams);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(defaultTitle);

        gridView = (ScrollGridview) window.findViewById(R.id.dialog_list);
        adapter = new OptionDialogAdapter(context, getYears());
        adapter.setSelectedIndex(-1);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(4);
        gridView.setOnItemClickListener(this);

        titleYear = (TextView) window.findViewById(R.id.preview_title_one);
        titleMonth = (TextView) window.findViewById(R.id.preview_title_two);
        titleDay = (TextView) window.findViewById(R.id.preview_title_three);

        titleYear.setOnClickListener(this);
        titleMonth.setOnClickListener(this);

        confirmButton = window.findViewById(R.id.sure);
        // Kept off until a day is chosen, since the confirm handler parses all three selected
        // strings.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        window.findViewById(R.id.cancel).setOnClickListener(this);

        dialog.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        switch (currentTab) {
            case TAB_MONTH:
                titleMonth.setVisibility(View.GONE);
                titleMonth.setText("");
                adapter.setItems(getYears());
                adapter.setSelectedIndex(selectedValues[0]);
                gridView.setNumColumns(4);
                currentTab = TAB_YEAR;
                return true;
            case TAB_DAY:
                titleDay.setVisibility(View.GONE);
                titleDay.setText("");
                adapter.setItems(getMonths());
                adapter.setSelectedIndex(selectedValues[1]);
                gridView.setNumColumns(6);
                currentTab = TAB_MONTH;
                confirmButton.setEnabled(false);
                return true;
        }
        // On the year tab the back key is left unhandled, so the cancelable dialog's default back
        // handling closes it.
        return false;
    }
}
