/*
 * Delete-button handler for UserPicAdapter rows. It clears the picture of the item at a fixed list
 * position.
 */
package com.calravo.www.calravo.adapter.user;

import android.view.View;

import com.calravo.www.calravo.entity.user.UserPic;

class UserPicDeleteListener implements View.OnClickListener {

    final UserPicAdapter adapter;
    final int position;

    UserPicDeleteListener(UserPicAdapter userPicAdapter, int position) {
        this.adapter = userPicAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at bind time. notifyDataSetChanged rebinds the rows so
        // the cleared item is redrawn.
        UserPic item = this.adapter.items.get(position);
        item.clear();
        this.adapter.notifyDataSetChanged();
    }
}
