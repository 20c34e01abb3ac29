/*
 * Shows a list of areas, which must already be grouped by sort letter, as rows built in code.
 * getView shows a letter header only on a row whose letter differs from the row above, so an
 * ungrouped list would repeat headers. getPositionForSection returns the first row carrying a
 * given letter. The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
package com.calravo.www.calravo.widget.sortview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravo.www.calravo.entity.user.Area;

import java.util.List;

/**
 * Rows of areas already sorted by sort letter; the first row of each letter carries the letter as
 * a header. Mode 1 lists provinces or cities, where only areas whose is_open is "1" can be picked,
 * so the others are greyed; mode 2 lists schools, all shown alike.
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private final List<Area> areas;
    /**
     * A value of 1 greys the areas whose is_open is not "1". Any other value keeps every name in
     * the normal colour.
     */
    private final int mode;

    public SortAdapter(Context context, List<Area> areas, int mode) {
        this.context = context;
        this.areas = areas;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Area getArea(int position) {
        return areas.get(position);
    }

    /**
     * Position of the first area whose sort letter starts with section, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < areas.size(); i++) {
            // Compares only the first char against section, so callers pass a char code such as
            // 'B' (66). The first match wins.
            if (areas.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder();
            convertView = holder.build(context);
        } else {
            // A recycled row carries its holder as its tag, set in RowHolder.build, so both text
            // views are reused without lookups.
            holder = (RowHolder) convertView.getTag();
        }
        Area area = areas.get(position);
        String letter = area.getSortLetters();
        // The header shows only where the letter changes from the row above.
        boolean firstOfLetter = position == 0 || !letter.equals(areas.get(position - 1).getSortLetters());
        holder.catalog.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        // Visibility and text are both set on every bind because a recycled row may still hold
        // another letter's state.
        holder.catalog.setText(letter);
        holder.name.setText(area.getName());
        // In mode 1 only is_open "1" counts as pickable. Colour is reset on every bind because a
        // recycled row may come from a greyed one.
        boolean pickable = mode != 1 || "1".equals(area.getIs_open());
        holder.name.setTextColor(pickable ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        return convertView;
    }

    private static class RowHolder {
        TextView catalog;
        TextView name;

        /**
         * Builds a vertical row with the header above the name, then tags it with this holder.
         * Padding is 12 dp in pixels: 36 px at density 3, and a third of that, 12 px, above and
         * below the header.
         */
        View build(Context context) {
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            catalog = new TextView(context);
            catalog.setBackgroundColor(Color.parseColor("#eeeeee"));
            catalog.setTextColor(Color.parseColor("#666666"));
            catalog.setPadding(padding, padding / 3, padding, padding / 3);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(padding, padding, padding, padding);
            row.addView(catalog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(this);
            return row;
        }
    }
}
