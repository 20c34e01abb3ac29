/*
 * Area picker that AreaListCallback opens; it keeps the callback that created it, and picking an
 * area starts no further action.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.widget.dialog.picker.AreaPicker;

import java.util.List;

class AreaPickerDialog extends AreaPicker {
    final AreaListCallback parent;

    AreaPickerDialog(AreaListCallback parent, Context context, List areas) {
        super(context, areas);
        this.parent = parent;
    }

    // 选中地区后不做处理
    @Override
    public void onSelected(Area selected) {
    }
}
