/*
 * Delete-button handler for ContractPicAdapter cells. It clears the picture of the item at a fixed
 * list position.
 */
package com.calravo.www.calravo.adapter.user;

import android.view.View;

import com.calravo.www.calravo.entity.user.UserPic;

class ContractPicDeleteListener implements View.OnClickListener {

    final ContractPicAdapter adapter;
    final int position;

    ContractPicDeleteListener(ContractPicAdapter contractPicAdapter, int position) {
        this.adapter = contractPicAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The index is the one captured at bind time. notifyDataSetChanged then rebinds the cells
        // so the cleared item is redrawn.
        UserPic item = this.adapter.items.get(position);
        item.clear();
        this.adapter.notifyDataSetChanged();
    }
}
