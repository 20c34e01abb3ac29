/*
 * Wraps ListPicker for a flat list of strings and turns the confirmed first-wheel index back into
 * its label.
 */
package com.calravo.www.calravo.widget.timeselector;

import android.content.Context;

import java.util.ArrayList;

/**
 * Builds a one-wheel picker of labels. Unless a listener set on the picker itself replaces it,
 * confirming reports the chosen label to the OnTimeSelectListener given to this builder.
 */
public class ListPickerBuilder {

    private OnTimeSelectListener timeSelectListener;

    public ListPicker<String> build(Context context, int theme, final ArrayList<String> labels) {
        ListPicker<String> picker = new ListPicker<>(context, theme);
        picker.setPicker(labels);
        picker.setOnOptionSelectListener(new ListPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int position, int second, int third) {
                // An empty list still gives one blank wheel row, so this check keeps labels.get(0)
                // from throwing. The list is read at confirm time.
                if (timeSelectListener != null && !labels.isEmpty()) {
                    timeSelectListener.onTimeSelect(labels.get(position));
                }
            }
        });
        return picker;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }
}
