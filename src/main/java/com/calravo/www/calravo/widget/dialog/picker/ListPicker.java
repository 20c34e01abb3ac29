/*
 * Shows a generic single-choice dialog. show() turns each data item into a grid label through the
 * subclass's getLabel; taps move the highlight and copy the label into the preview title, and
 * confirming passes the highlighted item to onSelected. Labels are built in data order, so the
 * adapter's selected index is also an index into data. show() must run before the listeners or
 * setColumns are used, since it creates the dialog, grid and adapter.
 */
package com.calravo.www.calravo.widget.dialog.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.OptionDialogAdapter;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPicker<T> implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;

    private String title;
    private TextView previewTitle;
    private ScrollGridview gridView;

    private AlertDialog dialog;
    private List<T> data;
    private List<String> labels;
    private OptionDialogAdapter adapter;

    public ListPicker(Context context, String title, List<T> data) {
        this.context = context;
        this.title = title;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.sure:
                dialog.dismiss();
                // The highlighted position indexes data directly, because labels were built from
                // data in the same order.
                onSelected(data.get(adapter.getSelectedIndex()));
                break;
        }
    }

    public abstract void onSelected(T item);

    public abstract String getLabel(T item);

    /**
     * gridView is only assigned in show(), so this must be called after show().
     */
    public void setColumns(int numColumns) {
        gridView.setNumColumns(numColumns);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapter.setSelectedIndex(i);
        previewTitle.setText(adapter.getSelectedItem());
    }

    /**
     * Uses the same layout as the other pickers: dialog_view is set on the window after show(),
     * with a top and bottom margin of a tenth of the screen height.
     */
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
        tvTitle.setText(title);

        gridView = (ScrollGridview) window.findViewById(R.id.dialog_list);
        labels = new ArrayList<>();
        for (T item : data) {
            labels.add(getLabel(item));
        }
        adapter = new OptionDialogAdapter(context, labels);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Preselects the first item, so the preview title and the confirm button refer to an item
        // before any tap.
        adapter.setSelectedIndex(0);

        previewTitle = (TextView) window.findViewById(R.id.preview_title_one);
        previewTitle.setText(adapter.getSelectedItem());
        previewTitle.setVisibility(View.VISIBLE);

        window.findViewById(R.id.sure).setOnClickListener(this);
        window.findViewById(R.id.cancel).setOnClickListener(this);
    }
}
