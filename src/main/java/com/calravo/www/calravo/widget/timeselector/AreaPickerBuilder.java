/*
 * Flattens province and city areas into name lists for a two-wheel ListPicker. It wraps the
 * picker's confirm callback so the listener also gets a readable label. The callback captures both
 * area lists and reads them, and the builder's listener field, only at confirm time.
 */
package com.calravo.www.calravo.widget.timeselector;

import android.content.Context;

import com.calravo.www.calravo.entity.user.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a two-wheel picker of provinces and their cities. Confirming reports "province city"
 * and both indexes to the listener, which may be set after build.
 */
public class AreaPickerBuilder {

    private OnAreaSelectListener areaSelectListener;

    /**
     * cities must hold one list per province, in the same order.
     */
    public ListPicker<String> build(Context context, int theme, final List<Area> provinces,
                                    final List<List<Area>> cities) {
        List<String> provinceNames = new ArrayList<>();
        List<List<String>> cityNames = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getName());
            List<String> names = new ArrayList<>();
            // Needs a city list for every province index. Fewer city lists than provinces makes
            // this get throw.
            for (Area city : cities.get(i)) {
                names.add(city.getName());
            }
            cityNames.add(names);
        }
        ListPicker<String> picker = new ListPicker<>(context, theme);
        picker.setPicker(provinceNames, cityNames);
        picker.setOnOptionSelectListener(new ListPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int position, int second, int third) {
                // An empty province list still gives a wheel with one blank row at index 0. That
                // index must not be looked up in provinces.
                if (areaSelectListener == null || provinces.isEmpty()) {
                    return;
                }
                String label = provinces.get(position).getName();
                // A province with no cities shows one blank row at 0. The index check then leaves
                // the label as the province name alone.
                if (second < cities.get(position).size()) {
                    label += " " + cities.get(position).get(second).getName();
                }
                // Passes the province index and the second wheel's index, even when that province
                // has no cities.
                areaSelectListener.onAreaSelect(label, position, second);
            }
        });
        return picker;
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.areaSelectListener = listener;
    }

    public interface OnAreaSelectListener {
        void onAreaSelect(String label, int city, int area);
    }
}
