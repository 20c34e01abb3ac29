/*
 * Click handler for one banner page: it looks up the banner at its fixed position in the adapter's
 * list and passes it to the adapter's listener.
 */
package com.calravo.www.calravo.adapter.other;

import android.view.View;

import com.calravo.www.calravo.entity.other.Banner;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final int position;

    BannerClickListener(BannerAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBannerClick(adapter.banners.get(position));
    }
}
