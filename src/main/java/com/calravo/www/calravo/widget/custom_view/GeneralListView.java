/*
 * Fills a full-height list with plain text rows; each setItems call installs a fresh ArrayAdapter
 * over the given labels, replacing whatever adapter was set before, while ScrollListView supplies
 * the measuring of every row.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A full-height menu list: setItems shows one plain text row per label, in the given order, so
 * a row's position is the label's index.
 */
public class GeneralListView extends ScrollListView {

    public GeneralListView(Context context) {
        super(context);
    }

    public GeneralListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItems(List<String> items) {
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
    }
}
