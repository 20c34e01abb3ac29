/*
 * Click handler for a row of the longer news list. It opens the news detail activity from the
 * bound context and passes the item under the extra key "news", working like
 * HotInformationClickListener but holding a MoreHotInformationAdapter.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCalraVoNewsDatails;

class OpenNewsClickListener implements View.OnClickListener {
    final MoreHotInformationAdapter adapter;final Context context;
    final HotInformationDataList news;

    OpenNewsClickListener(MoreHotInformationAdapter adapter, Context context, HotInformationDataList news) {
        this.adapter = adapter;
        this.context = context;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ActivityCalraVoNewsDatails.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }
}
