/*
 * Click handler bound to one Gift; pressing the convert button forwards that gift to the adapter's
 * onConvert.
 */
package com.calravo.www.calravo.adapter.other;

import android.view.View;

import com.calravo.www.calravo.entity.other.Gift;

class GiftConvertClickListener implements View.OnClickListener {
    final GiftAdapter adapter;
    final Gift gift;

    GiftConvertClickListener(GiftAdapter adapter, Gift gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        adapter.onConvert(gift);
    }
}
