/*
 * Shows a two-level area chooser in a dialog. A three-column grid first lists the top-level areas;
 * tapping one swaps the grid to that area's children, and confirming hands the chosen child to the
 * subclass through onSelected. show() must run before any listener fires, because it creates the
 * dialog, adapter and title views the handlers use. selectedIndices and atRoot are shared state:
 * onItemClick moves them forward, while tapping the first title or pressing back returns to the
 * top level. The grid always shows labels built by loadLabels from getLabel.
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
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

import java.util.ArrayList;
import java.util.List;

public abstract class AreaPicker implements DialogInterface.OnKeyListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private String defaultTitle;

    private TextView titleOne;
    private TextView titleTwo;
    private ScrollGridview gridView;

    private AlertDialog dialog;
    private List<Area> areas;
    private List<String> labels;
    private OptionDialogAdapter adapter;

    /**
     * Index 0 holds the tapped parent's position and index 1 the child's position within that
     * parent's getChilds() list; both start at 0.
     */
    private int[] selectedIndices = new int[2];
    /**
     * True while the grid lists top-level areas, false while it lists one parent's children.
     */
    private boolean atRoot = true;

    public AreaPicker(Context context, List<Area> areas) {
        this.context = context;
        this.defaultTitle = "选择城市";
        this.areas = areas;
    }

    /**
     * The name is used as the grid label.
     */
    public String getLabel(Area item) {
        return item.getName();
    }

    /**
     * Replaces labels with a new list of one getLabel entry per area, in the same order, so a grid
     * position maps straight back to an index in the area list.
     */
    public void loadLabels(List<Area> areas) {
        labels = new ArrayList<>();
        for (Area area : areas) {
            labels.add(getLabel(area));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.sure:
                dialog.dismiss();
                // Before any tap both indices are 0, so confirming reports the first child of the
                // first area.
                onSelected(areas.get(selectedIndices[0]).getChilds().get(selectedIndices[1]));
                break;
            case R.id.preview_title_one:
                if (!atRoot) {
                    atRoot = true;
                    selectedIndices[1] = 0;
                    titleTwo.setVisibility(View.GONE);
                    titleTwo.setText("");
                    // Highlights the parent chosen earlier, so the user sees which area they came
                    // from.
                    adapter.setSelectedIndex(selectedIndices[0]);
                    loadLabels(areas);
                    adapter.setItems(labels);
                }
                break;
        }
    }

    public abstract void onSelected(Area selectedItem);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapter.setSelectedIndex(i);
        // A tap while the top level is shown means a parent area was tapped
        if (atRoot) {
            selectedIndices[0] = i;
            titleOne.setText(adapter.getSelectedItem());
            titleOne.setVisibility(View.VISIBLE);
            loadLabels(areas.get(adapter.getSelectedIndex()).getChilds());
            adapter.setItems(labels);
            // Preselects the first child. This matches selectedIndices[1], which is 0 whenever the
            // top level is showing because both return paths reset it.
            adapter.setSelectedIndex(0);
            titleTwo.setText(adapter.getSelectedItem());
            titleTwo.setVisibility(View.VISIBLE);
            atRoot = false;
        } else {
            selectedIndices[1] = i;
            titleTwo.setText(adapter.getSelectedItem());
            atRoot = false;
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
        // The card gets a top and bottom margin of a tenth of the screen height, e.g. 192 px each
        // on a 1920 px screen.
        int distance = (int) (ScreenUtils.getScreenHeight(context) * 0.1);
        layoutParams.setMargins(0, distance, 0, distance);
        window.findViewById(R.id.ll).setLayoutParams(layoutParams);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(defaultTitle);

        gridView = (ScrollGridview) window.findViewById(R.id.dialog_list);
        loadLabels(areas);
        adapter = new OptionDialogAdapter(context, labels);
        adapter.setSelectedIndex(-1);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(this);

        titleOne = (TextView) window.findViewById(R.id.preview_title_one);
        titleTwo = (TextView) window.findViewById(R.id.preview_title_two);

        titleOne.setOnClickListener(this);

        window.findViewById(R.id.sure).setOnClickListener(this);
        window.findViewById(R.id.cancel).setOnClickListener(this);

        dialog.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the release of the back key is handled, so one press acts once instead of on both
        // the down and up events.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (!atRoot) {
            atRoot = true;
            selectedIndices[1] = 0;
            titleTwo.setVisibility(View.GONE);
            titleTwo.setText("");
            adapter.setSelectedIndex(selectedIndices[0]);
            loadLabels(areas);
            adapter.setItems(labels);
            return true;
        }
        // At the top level the event is left unhandled, so the cancelable dialog's default back
        // handling closes it.
        return false;
    }
}
