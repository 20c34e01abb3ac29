/*
 * Builds its views in code: a row of two NumberPicker wheels under the button bar from
 * createDialog, with the second wheel hidden until setPicker gets sub-options. Scrolling the first
 * wheel relabels the second from subOptions. The confirm handler reads both wheel values at tap
 * time. TimePickerView reuses the static helpers newWheel, createDialog and setWheelLabels to
 * build its date wheels.
 */
package com.calravo.www.calravo.widget.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom dialog with one wheel of options, or two linked wheels where the second lists the
 * sub-options of the first wheel's choice. 确定 reports the chosen indexes and closes it; 取消
 * only closes it.
 */
public class ListPicker<T> {

    private final Dialog dialog;
    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    /**
     * Null in one-wheel mode, in which case confirm reports 0 as the second index.
     */
    private List<List<T>> subOptions;
    private OnOptionSelectListener listener;
    /**
     * Defaults to wrapping. It is kept so every relabel can apply it again.
     */
    private boolean cyclic = true;

    /**
     * theme is the dialog's theme resource; 0 takes the context's default dialog theme.
     */
    public ListPicker(Context context, int theme) {
        LinearLayout wheels = new LinearLayout(context);
        firstWheel = newWheel(context, wheels);
        secondWheel = newWheel(context, wheels);
        secondWheel.setVisibility(View.GONE);
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showSubOptions(newVal);
            }
        });
        dialog = createDialog(context, theme, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the dialog field at tap time, after the constructor has
                // assigned it.
                dialog.dismiss();
                if (listener != null) {
                    // Wheel values equal list indexes because setWheelLabels always starts the
                    // range at 0. The third index is always 0.
                    listener.onOptionSelect(firstWheel.getValue(),
                            subOptions == null ? 0 : secondWheel.getValue(), 0);
                }
            }
        });
    }

    /**
     * Adds a wheel that takes an equal share of the row's width.
     */
    static NumberPicker newWheel(Context context, LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        // Keeps the wheel from opening the keyboard on its text.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row evenly: two wheels take half each, and
        // TimePickerView's three take a third each.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Builds the bottom dialog: a bar with 取消 and 确定 above content.
     */
    static Dialog createDialog(Context context, int theme, View content, View.OnClickListener onConfirm) {
        final Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 15 dp in pixels, for example 45 px at density 3, used around both buttons.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#f0ad4e"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(onConfirm);
        bar.addView(cancel);
        // A zero-width spacer of weight 1 pushes 取消 to the left edge and 确定 to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity with match-parent width makes the dialog a full-width sheet along the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Puts labels on a wheel and selects the first; an empty list shows one blank row. NumberPicker
     * resets wrapping when its range changes, so cyclic is applied after the labels.
     */
    static void setWheelLabels(NumberPicker wheel, String[] labels, boolean cyclic) {
        // Labels are cleared before the range changes. Otherwise an old array, such as 28 days,
        // would be paired with a new range such as 0 to 30.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static <T> String[] labels(List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // String.valueOf gives "null" for a null item and toString for any other.
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    void setPicker(List<T> options) {
        setWheelLabels(firstWheel, labels(options), cyclic);
    }

    /**
     * subOptions must hold one list per option, in the same order.
     */
    void setPicker(List<T> options, List<List<T>> subOptions) {
        this.subOptions = subOptions;
        secondWheel.setVisibility(View.VISIBLE);
        setPicker(options);
        // The first wheel was just reset to 0, so the second wheel shows option 0's list.
        showSubOptions(0);
    }

    private void showSubOptions(int option) {
        // An index past the sub-option lists, such as the blank row of an empty option list,
        // leaves the second wheel unchanged.
        if (subOptions != null && option < subOptions.size()) {
            setWheelLabels(secondWheel, labels(subOptions.get(option)), cyclic);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Applies the setting to the wheels now and saves it for later relabels.
        firstWheel.setWrapSelectorWheel(cyclic);
        secondWheel.setWrapSelectorWheel(cyclic);
    }

    public void setSelectOptions(int option) {
        // NumberPicker.setValue does not call the value listener, so the second wheel is refreshed
        // here by hand.
        firstWheel.setValue(option);
        showSubOptions(option);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(int position, int second, int third);
    }
}
