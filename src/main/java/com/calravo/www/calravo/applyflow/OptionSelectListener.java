/*
 * Maps a picker row index back to its item. showOptionPicker builds names and items in the same
 * order, so position indexes both, and the label and item go to the caller's listener.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.widget.timeselector.ListPicker;

import java.util.ArrayList;
import java.util.List;

class OptionSelectListener implements ListPicker.OnOptionSelectListener {
    final UserInfoPicker owner;
    final ArrayList names;
    final UserInfoPicker.SelectListener callback;
    final List items;

    OptionSelectListener(UserInfoPicker userInfoPicker, ArrayList names, final UserInfoPicker.SelectListener callback,
                         final List items) {
        this.owner = userInfoPicker;
        this.names = names;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onOptionSelect(int position, int second, int third) {
        // An empty list, such as a district with no schools, means nothing is delivered on
        // confirm; second and third are not read.
        if (!names.isEmpty()) {
            callback.onSelect((String) names.get(position), items.get(position));
        }
    }
}
